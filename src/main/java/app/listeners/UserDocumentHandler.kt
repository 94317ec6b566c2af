/*
 * Takes a Firestore document snapshot and writes the user's UserInfo document. A new document gets
 * name, email, FCM token and a timestamp, while an existing one only has its timestamp refreshed.
 */
package app.listeners

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import io.dalberia.socialx.activities.SignInActivity
import io.dalberia.socialx.utils.AppBlockUtils
import timber.log.Timber

class UserDocumentHandler(val activity: SignInActivity, val uid: String?, val user: FirebaseUser) : Function1<Any?, Unit> {
        override fun invoke(result: Any?) {
            // result must be a DocumentSnapshot; anything else, including null, throws at this
            // cast.
            val document = result as DocumentSnapshot
            Timber.d("firestore ==> document is not empty")
            // When exists() is false, a full UserInfo document is written. Otherwise only timeStamp is
            // updated.
            if (document.exists().not()) {
                Timber.d("firestore ==> success here ")

                val firestore = activity.firestore

                // A null uid becomes the literal document id null, both here and in the
                // UserInfo/$uid path below.
                val userDocument = firestore.collection("UserInfo").document(uid.toString())

                val userInfo = hashMapOf(
                        "Username" to user.displayName,
                        "email" to user.email,
                        "FcmToken" to AppBlockUtils.fetchFirebaseToken(),
                        "timeStamp" to FieldValue.serverTimestamp())

                // set replaces the whole document, and serverTimestamp is filled in by Firestore
                // when the write is applied.
                userDocument.set(userInfo)
            } else {

                val firestore = activity.firestore

                val userDocument = firestore.document("UserInfo/$uid")
                val hashMap = hashMapOf("timeStamp" to FieldValue.serverTimestamp())
                userDocument.update(hashMap)

                Timber.d("firestore ==> failed here ")
            }
        }
    }
