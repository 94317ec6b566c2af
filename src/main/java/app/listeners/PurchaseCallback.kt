package app.listeners

import app.fragments.PremiumPlansLoader
import com.revenuecat.purchases.Offerings
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment

/**
 * The intro paywall's plans, once the offerings arrive: monthly, six months and annual, each with its price and
 * trial text. Without offerings the texts stay as they are.
 */
class PurchaseCallback(private val fragment: IntroPremiumPurchaseFragment) : (Offerings?) -> Unit {
    override fun invoke(offerings: Offerings?) {
        if (offerings == null) return
        PremiumPlansLoader(arrayListOf()) { plans ->
            val views = listOf(fragment.bindings.detailView4, fragment.bindings.detailView5, fragment.bindings.detailView6)
            views.zip(plans).forEach { (view, plan) -> view.text = "${plan.planNameTag}: ${plan.planBilledTag}" }
        }(offerings)
    }
}
