/*
 * Continues a purchase once login has returned customer info. A null result is passed to the
 * caller as null. Otherwise the package is bought through the shared Purchases instance, and both
 * the error handler and the success handler feed one PurchasePackageCallback, so either outcome
 * can fall back to a lookup of in-app purchases.
 */
package app.purchase

import android.app.Activity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import app.listeners.SocialBaseActivity

class PurchaseAfterLoginCallback(
    private val activity: Activity,
    private val callback: ((StoreTransaction?) -> Unit)?,
    private val pkg: Package,
) : ((CustomerInfo?) -> Unit) {
    @Override
    override fun invoke(customerInfo: CustomerInfo?) {
        if (customerInfo == null) {
            callback?.invoke(null)
        } else {
            // The activity must be a SocialBaseActivity, or this cast throws.
            val purchasePackageCallback = PurchasePackageCallback(
                activity = activity as SocialBaseActivity,
                callback = callback,
                pkg = pkg
            )
            val purchaseParams = PurchaseParams.Builder(activity, pkg).build()
            Purchases.sharedInstance.purchaseWith(
                purchaseParams,
                onError = PurchaseErrorHandler(
                    callback = purchasePackageCallback,
                ),
                onSuccess = PurchaseSuccessHandler(
                    callback = purchasePackageCallback,
                ),
            )
        }
    }
}
