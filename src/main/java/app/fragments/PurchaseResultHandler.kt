/*
 * Handles the outcome of buying pkg. A non-null transaction records the bought plan in
 * ActivePlanStore and reports true; a null transaction reports false.
 */
package app.fragments

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import androidx.lifecycle.lifecycleScope
import billing.ActivePlanStore
import io.dalberia.socialx.utils.revenuecatUtils.ActivePremiumPlanDataModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseResultHandler(
    private val fragment: PremiumFragment,
    private val pkg: Package,
    private val callback: (Boolean) -> Unit
) : (StoreTransaction?) -> Unit {
    override fun invoke(trans: StoreTransaction?) {
        // Runs on the main dispatcher within the fragment's lifecycle scope, so the work is
        // cancelled if that lifecycle is destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            if (trans != null) {
                // The plan type name is the package type lowercased with underscores removed; for
                // example, SIX_MONTH becomes "sixmonth".
                val model = ActivePremiumPlanDataModel(
                    orderID = trans.orderId,
                    productId = trans.productIds?.joinToString(),
                    planTypeName = pkg.packageType.name.lowercase(Locale.ROOT).replace("_", ""),
                    price = pkg.product.price.formatted,
                    priceAmountMicros = pkg.product.price.amountMicros,
                    priceCurrencyCode = pkg.product.price.currencyCode,
                    purchaseToken = trans.purchaseToken
                )

                // The plan is saved before callback(true), so the callback always runs after the
                // plan is stored.
                ActivePlanStore.save(model)
                callback(true)
            } else {
                callback(false)
            }
        }
    }
}
