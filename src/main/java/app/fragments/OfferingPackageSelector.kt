/*
 * Receives fetched offerings and starts a purchase for the plan chosen on the premium screen. When
 * a matching package exists, it wraps the finished handler in a result handler and a post-login
 * callback, then logs the user in first. Otherwise it hides the spinner and shows a toast.
 */
package app.fragments

import android.view.View
import android.widget.Toast
import app.purchase.PurchaseAfterLoginCallback
import app.purchase.PurchaseHelper
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PackageType
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.SocialXApplication

// Package selection + login + purchase
class OfferingPackageSelector(
    private val fragment: PremiumFragment
) : (Offerings?) -> Unit {
    override fun invoke(offerings: Offerings?) {
        // Plan index 0, 1 or 2 maps to monthly, six-month or annual; any other index yields null
        // and falls to the else branch.
        val packageType = when (fragment.selectedPlan) {
            0 -> PackageType.MONTHLY
            1 -> PackageType.SIX_MONTH
            2 -> PackageType.ANNUAL
            else -> null
        }
        // Only the offering keyed "default" is searched, taking its first package of the chosen
        // type; null offerings also end in the else branch.
        val selected = packageType?.let { type ->
            offerings?.get("default")
                ?.availablePackages
                ?.firstOrNull { it.packageType == type }
        }
        if (selected != null) {
            val finishedHandler = PurchaseFinishedHandler(fragment)
            val userId = AppBlockUtils.getFirebaseUser()?.uid ?: ""
            val resultHandler = PurchaseResultHandler(fragment, selected, finishedHandler)
            val loginCallback = PurchaseAfterLoginCallback(fragment.requireActivity(), resultHandler, selected)
            PurchaseHelper.loginUser(userId, loginCallback)
        } else {
            fragment.bindings.progressBar.visibility = View.GONE
            fragment.bindings.subtitleView.visibility = View.VISIBLE
            Toast.makeText(fragment.context ?: SocialXApplication.getAppContext(), R.string.requires_permission, Toast.LENGTH_SHORT).show()
        }
    }
}
