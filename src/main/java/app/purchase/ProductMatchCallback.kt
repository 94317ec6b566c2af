/*
 * Filters a store transaction by product: the wrapped callback gets the transaction only when its
 * product IDs include the package's Google product ID, and gets null otherwise, including for a
 * null transaction.
 */
package app.purchase

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.googleProduct

class ProductMatchCallback(
    private val pkg: Package,
    private val callback: ((StoreTransaction?) -> Unit)?
) : ((StoreTransaction?) -> Unit) {
    @Override
    override fun invoke(transaction: StoreTransaction?) {
        // Passes the transaction on only when it contains the package's product
        if (transaction?.productIds?.contains(pkg.product.googleProduct?.productId) == true) {
            callback?.invoke(transaction)
        } else {
            callback?.invoke(null)
        }
    }
}
