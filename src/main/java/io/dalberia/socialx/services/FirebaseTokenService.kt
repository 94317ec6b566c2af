package io.dalberia.socialx.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.dalberia.socialx.utils.SocialXSharePref
import logging.AppLogger

class FirebaseTokenService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        AppLogger.logPrinter.logMessage("==-==> firebase message received - " + message.U())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SocialXSharePref.FIREBASE_RECIPIENT_TOKEN = token
        AppLogger.logPrinter.logMessage("==-==>> Firebase Token is updated")
    }
}
