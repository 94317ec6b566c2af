/*
 * Takes the snapshot of a referral document and grants the referrer 30 days. A missing
 * Referrals/<referrerId> document is created with 30 days, the current date string and an empty
 * totalReferred list. An existing one has its days raised by 30 and its timeStamp refreshed.
 * Either way USER_PURCHASE_PLAN becomes 4.
 */
package app.listeners

import com.google.firebase.firestore.DocumentSnapshot
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

class ReferralRecorder(
    private val activity: IntroLimitPermissionActivity,
    private val referrerId: String?
) : Function1<DocumentSnapshot, Unit> {

    override fun invoke(p1: DocumentSnapshot) {
        Timber.d("firestore ==> 1.1")
        if (!p1.exists()) {
            Timber.d("firestore ==> 1.2")
            activity.firestore.document("Referrals/${referrerId}").set(
                mapOf(
                    "days" to 30,
                    "timeStamp" to AppBlockUtils.getCurrentDateString(),
                    "totalReferred" to emptyList<String>(),
                )
            )
            // Only the new-document branch sets dialogPending.
            AppBlockUtils.dialogPending = true
            SocialXSharePref.USER_PURCHASE_PLAN = 4
        } else {
            Timber.d("firestore == 1.3")
            // Firestore reads whole numbers back as Long, so a stored 30 becomes 30L and the
            // update writes 60; a missing field makes the cast throw.
            val days = p1.data?.get("days") as Long
            activity.firestore.document("Referrals/${referrerId}").update(
                mapOf(
                    "days" to days + 30,
                    "timeStamp" to AppBlockUtils.getCurrentDateString(),
                )
            )
            SocialXSharePref.USER_PURCHASE_PLAN = 4
        }
    }
}
