// Stand-in for RevenueCat's Purchases singleton (com.revenuecat.purchases:purchases 8.10.0). The real class needs
// RevenueCat's server and the Play Store, which can't be had here; this class takes its place on the class path,
// while the SDK's models (Offerings, Package, StoreTransaction, CustomerInfo, ...) and its *With listener helpers
// stay the real ones. It holds no plans and no purchases: getOfferings answers with an error, purchase with a store
// error, customer info has no active subscription. Only a test's own call gives it plans (offerings) or lets one
// purchase through (nextPurchase); a purchase let through then shows as an active subscription.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction
import java.util.Date
import org.json.JSONObject

class Purchases private constructor(val currentConfiguration: PurchasesConfiguration) {

    /** The plans; none unless a test hands them in. */
    var offerings: Offerings? = null

    /** The transaction the next purchase completes with; none unless a test sets it. */
    var nextPurchase: StoreTransaction? = null

    var appUserID: String = currentConfiguration.appUserID ?: "\$RCAnonymousID:standin"
        private set

    private val attributes = mutableMapOf<String, String?>()
    private val purchaseDates = mutableMapOf<String, Date?>()
    private val main = Handler(Looper.getMainLooper())

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        val plans = offerings
        main.post {
            if (plans != null) callback.onReceived(plans)
            else callback.onError(PurchasesError(PurchasesErrorCode.NetworkError, "No RevenueCat server here"))
        }
    }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        val transaction = nextPurchase
        nextPurchase = null
        main.post {
            if (transaction == null) {
                callback.onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "No store here"), false)
            } else {
                transaction.productIds.forEach { purchaseDates[it] = Date(transaction.purchaseTime) }
                callback.onCompleted(transaction, customerInfo())
            }
        }
    }

    fun logIn(newAppUserID: String, callback: LogInCallback?) {
        appUserID = newAppUserID
        main.post { callback?.onReceived(customerInfo(), false) }
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        main.post { callback.onReceived(customerInfo()) }
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        main.post { callback.onReceived(customerInfo()) }
    }

    fun setEmail(email: String?) { attributes["\$email"] = email }
    fun setDisplayName(displayName: String?) { attributes["\$displayName"] = displayName }
    fun setPushToken(fcmToken: String?) { attributes["\$fcmTokens"] = fcmToken }
    fun setAttributes(attributes: Map<String, String>) { this.attributes.putAll(attributes) }

    /** What was bought here, each without an end date. */
    private fun customerInfo() = CustomerInfo(
        EntitlementInfos(emptyMap()),
        purchaseDates.mapValues { null },
        purchaseDates.toMap(),
        Date(),
        3,
        Date(),
        appUserID,
        null,
        null,
        JSONObject().put("subscriber", JSONObject())
    )

    companion object {
        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        @JvmStatic
        val isConfigured: Boolean get() = this::sharedInstance.isInitialized

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { sharedInstance = it }
    }
}
