/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages are only logged by sender, while
 * each new registration token is saved to SocialXSharePref.
 */
package io.dalberia.socialx.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

class FirebaseTokenService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("==-==> firebase message received - " + message.from)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Overwrites the previously stored token, so only the latest one is kept.
        SocialXSharePref.FIREBASE_RECIPIENT_TOKEN = token
        Timber.d("==-==>> Firebase Token is updated")
    }
}
