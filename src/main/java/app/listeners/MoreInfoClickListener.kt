/*
 * With type 0 the fragment is cast to the purchase paywall. A more-info event is logged and
 * PremiumFeaturesFragment is shown in the paywall's parent fragment manager, with a
 * PurchaseFlowCallback as its close callback. Any other type casts the fragment to
 * PremiumFeaturesFragment and dismisses it, so this one class both opens and closes that dialog.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.dialogs.PremiumFeaturesFragment
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment
import io.dalberia.socialx.utils.AppBlockUtils

class MoreInfoClickListener(private val type: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val paywall = fragment as IntroPremiumPurchaseFragment
                AppBlockUtils.logAnalyticsEvent(
                    "IntroPremiumPurchaseActivity",
                    "IntroPremiumPurchaseActivity_more_info_click",
                )
                val dialog = PremiumFeaturesFragment()
                dialog.onCloseCallback = PurchaseFlowCallback(paywall)
                dialog.show(paywall.parentFragmentManager, dialog.TAG)
            }
            else -> {
                val dialog = fragment as PremiumFeaturesFragment
                dialog.dismiss()
            }
        }
    }
}
