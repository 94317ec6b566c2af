/*
 * Credits the referrer after the signed-in user accepts a referral, then calls the
 * sendNotification function. An existing Referrals/<referrerId> document gets 30 more days, a
 * fresh timeStamp and a ReferralEntry of the user's display name and date. A missing document is
 * created with 30 days and a one-entry totalReferred list. The payload carries a title, a
 * description and the stored FIREBASE_REFERRER_TOKEN. Success is ignored and failure goes to
 * FailureLogger.
 */
package app.listeners

import app.models.ReferralEntry
import app.tasks.FailureLogger
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.functions.FirebaseFunctions
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.IgnoreResultFunction
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.utils.SuccessListenerWrapper
import java.util.HashMap
import timber.log.Timber

class ReferralRewardNotifier(
    private val activity: IntroLimitPermissionActivity,
    private val referrerId: String?
) : Function1<DocumentSnapshot, Unit> {

    override fun invoke(p1: DocumentSnapshot) {
        if (p1.exists()) {
            Timber.d("firestore ==> 3.2")
            // The !! and the cast require that the document has data and that days is a number
            // stored as Long.
            val days = p1.data!!["days"] as Long
            // arrayUnion adds the entry only if no equal element is already in the array, so the
            // same name and date recorded twice on one day appear once.
            activity.firestore.document("Referrals/${referrerId}").update(
                mapOf(
                    "days" to days + 30,
                    "timeStamp" to AppBlockUtils.getCurrentDateString(),
                    "totalReferred" to FieldValue.arrayUnion(ReferralEntry(AppBlockUtils.getFirebaseUser()!!.displayName!!, AppBlockUtils.getCurrentDateString()))
                )
            )
        } else {
            Timber.d("firestore ==> 3.3")
            activity.firestore.document("Referrals/${referrerId}").set(
                mapOf(
                    "days" to 30,
                    "timeStamp" to AppBlockUtils.getCurrentDateString(),
                    "totalReferred" to arrayListOf(ReferralEntry(AppBlockUtils.getFirebaseUser()!!.displayName!!, AppBlockUtils.getCurrentDateString())),
                )
            )
        }

        Timber.d("firestore ==> 3.1")

        // The title is the display name, a space and the localized acceptance message.
        val title = AppBlockUtils.getFirebaseUser()?.displayName?.plus(" ") +
            activity.resources.getString(R.string.has_accepted_your_referral)

        val description = activity.resources.getString(R.string.referral_gift_of_one_month_free_app1)
        Timber.d("firebase ==> $title")
        // The token is the one DynamicLinkHandler saved from the invite link, and it is sent as
        // the token field.
        val token = SocialXSharePref.FIREBASE_REFERRER_TOKEN

        val data = HashMap<String, String>()
        data["title"] = title
        data["description"] = description
        data["token"] = token

        // Calls the callable function in the default region (us-central1)
        FirebaseFunctions.getInstance().getHttpsCallable("sendNotification").call(data)
            .addOnSuccessListener(SuccessListenerWrapper(IgnoreResultFunction))
            .addOnFailureListener(FailureLogger())
    }
}
