/*
 * Resolves the outcome of a purchase call. A non-null transaction goes straight to the callback. A
 * null one starts a lookup of existing in-app purchases, filtered by ProductMatchCallback, so the
 * callback can still receive a matching transaction found among those purchases.
 */
package app.purchase

import android.app.Activity
import app.purchase.PurchaseHelper.queryInAppPurchases
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.googleProduct

class PurchasePackageCallback(
    private val activity: Activity,
    private val callback: ((StoreTransaction?) -> Unit)?,
    private val pkg: Package,
) : ((StoreTransaction?) -> Unit) {
    @Override
    override fun invoke(transaction: StoreTransaction?) {
        if (transaction == null) {
            // No transaction from the purchase flow: look it up among the in-app purchases
            val productId = pkg.product.googleProduct?.productId ?: ""
            queryInAppPurchases(
                activity,
                productId,
                ProductMatchCallback(pkg, callback)
            )
        } else {
            callback?.invoke(transaction)
        }
    }
}
