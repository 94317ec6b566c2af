/*
 * Takes the snapshot of a user document and acts only when that document does not exist. It then
 * writes a UserInfo document keyed by RECIPIENT_ID, holding the Firebase user's display name,
 * email, FCM token and a server timestamp, and shows a toast. An existing document is left
 * untouched.
 */
package app.listeners

import android.widget.Toast
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

class UserInfoSaver(private val activity: IntroLimitPermissionActivity, private val user: FirebaseUser)
    : Function1<DocumentSnapshot, Unit> {

    override fun invoke(snapshot: DocumentSnapshot) {
        Timber.d("firestore ==> document is not empty")

        val documentExists = snapshot.exists()
        if (!documentExists) {
            Timber.d("firestore ==> success here ")

            val firestoreRef = activity.firestore.collection("UserInfo").document("${SocialXSharePref.RECIPIENT_ID}")

            val userData = mapOf(
                "Username" to user.displayName,
                "email" to user.email,
                "FcmToken" to AppBlockUtils.fetchFirebaseToken(),
                "timeStamp" to FieldValue.serverTimestamp()
            )
            // No listener is attached to the write, so the toast below does not wait for it to
            // finish.
            firestoreRef.set(userData)

            Toast.makeText(activity, R.string.refund_successful, Toast.LENGTH_SHORT).show()
        } else {
            Timber.d("firestore ==> appeared here ")
        }
    }
}
