/*
 * Handles the premium screen's try-for-free button: logs an event naming the chosen plan and shows
 * the progress bar. For a signed-in user, it then fetches offerings and passes the outcome to
 * OfferingPackageSelector through both the error handler and the success handler.
 */
package app.fragments

import android.content.Intent
import android.view.View
import android.widget.Toast
import purchase.OfferingsErrorHandler
import purchase.OfferingsSuccessHandler
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.SignInActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.SocialXApplication

class TryForFreeClickListener(
    private val fragment: PremiumFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The plan name is built into the event name: selectedPlan 1 gives
        // PremiumFragment_try_for_free_six_month_on_click, and an unknown index leaves a double
        // underscore.
        val planName = when (fragment.selectedPlan) {
            0 -> "one_month"
            1 -> "six_month"
            2 -> "annual"
            else -> ""
        }
        AppBlockUtils.logAnalyticsEvent(
            "PremiumFragment",
            "PremiumFragment_try_for_free_${planName}_on_click"
        )
        fragment.bindings.progressBar.visibility = View.VISIBLE
        fragment.bindings.subtitleView.visibility = View.GONE
        val firebaseAuth = AppBlockUtils.getFirebaseUser()
        // A null or empty user id undoes the progress state, asks the user to log in and opens
        // sign-in; the return skips the offerings fetch.
        if (firebaseAuth?.uid
            .isNullOrEmpty()
        ) {
            fragment.bindings.progressBar.visibility = View.GONE
            fragment.bindings.subtitleView.visibility = View.VISIBLE
            Toast.makeText(fragment.context ?: SocialXApplication.getAppContext(), R.string.please_login_inorder_to_subscribe, Toast.LENGTH_SHORT).show()
            fragment.startActivity(Intent(fragment.activity, SignInActivity::class.java))
            return
        }
        val selector = OfferingPackageSelector(fragment)
        Purchases.sharedInstance.getOfferingsWith(
            OfferingsErrorHandler(selector),
            OfferingsSuccessHandler(selector)
        )
    }
}
