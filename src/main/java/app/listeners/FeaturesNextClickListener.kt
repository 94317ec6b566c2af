package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.dialogs.PremiumFeaturesFragment
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment

/**
 * Type 0, on the intro paywall: goes on without buying. Type 1, on the premium-features sheet: closes it and runs
 * its close callback (the paywall's purchase).
 */
class FeaturesNextClickListener(private val type: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (fragment.requireActivity() as IntroPremiumPurchaseFragment.IntroPurchaseListener).onPurchaseCancelled()
            else -> {
                val dialog = fragment as PremiumFeaturesFragment
                dialog.dismiss()
                dialog.onCloseCallback?.invoke()
            }
        }
    }
}
