package app.listeners

import android.widget.Toast
import app.logging.AppLogger
import app.toast.ToastMaker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

class UserInfoSaver(private val activity: IntroLimitPermissionActivity, private val user: FirebaseUser)
    : Function1<DocumentSnapshot, Unit> {

    override fun invoke(p1: DocumentSnapshot) {
        AppLogger.printer.log("firestore ==> document is not empty")

        val documentExists = p1.exists()
        if (!documentExists) {
            AppLogger.printer.log("firestore ==> success here ")

            val firestoreRef = activity.firestore.collection("UserInfo").document("${SocialXSharePref.RECIPIENT_ID}")

            val userData = mapOf(
                "Username" to user.displayName,
                "email" to user.email,
                "FcmToken" to AppBlockUtils.fetchFirebaseToken(),
                "timeStamp" to FieldValue.serverTimestamp()
            )
            firestoreRef.set(userData)

            ToastMaker.makeText(
                R.string.refund_successful,
                activity,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            AppLogger.printer.log("firestore ==> appeared here ")
        }
    }
}
