package app.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Hands on the in-app purchase of productId (any one when productId is empty) as a StoreTransaction, or null when
 * there is none, then closes the client.
 */
class QueryPurchasesListener(
    private val callback: ((StoreTransaction?) -> Unit)?,
    private val billingClient: BillingClient,
    private val productId: String
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        val purchase = purchases.firstOrNull { productId.isEmpty() || productId in it.products }
        callback?.invoke(purchase?.let { PurchaseHelper.toStoreTransaction(it, ProductType.INAPP) })
        billingClient.endConnection()
    }
}
