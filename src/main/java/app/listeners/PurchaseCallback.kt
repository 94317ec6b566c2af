package app.listeners

import app.fragments.PremiumPlansLoader
import com.revenuecat.purchases.Offerings
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment

/**
 * The intro paywall's plan card, once the offerings arrive: the annual plan it sells, with its trial and its
 * price text. Without offerings the card keeps its texts.
 */
class PurchaseCallback(private val fragment: IntroPremiumPurchaseFragment) : (Offerings?) -> Unit {
    override fun invoke(offerings: Offerings?) {
        if (offerings == null) return
        PremiumPlansLoader(arrayListOf()) { plans ->
            val annual = plans[2]
            fragment.bindings.detailView7.text = annual.freeTrialDurationTag
            fragment.bindings.detailView8.text = annual.planBilledTag
        }(offerings)
    }
}
