/*
 * Passes the transaction from a successful purchase on to the callback and drops the CustomerInfo;
 * a null transaction is forwarded as null.
 */
package app.purchase

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction

class PurchaseSuccessHandler(
    private val callback: ((StoreTransaction?) -> Unit)?
) : ((StoreTransaction?, CustomerInfo) -> Unit) {
    @Override
    override fun invoke(
        transaction: StoreTransaction?,
        info: CustomerInfo
    ) {
        callback?.invoke(transaction)
    }
}
