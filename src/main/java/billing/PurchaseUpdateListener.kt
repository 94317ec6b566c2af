package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import timber.log.Timber

/** The billing client's update listener; purchases go through RevenueCat, so updates are only logged. */
class PurchaseUpdateListener : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Timber.d("onPurchasesUpdated==>>${billingResult.responseCode} ${purchases?.size}")
    }
}
