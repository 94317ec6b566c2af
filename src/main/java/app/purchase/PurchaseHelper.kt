/*
 * Wraps three billing tasks: looking up in-app purchases through a new Google Play BillingClient,
 * turning a Play Purchase into a RevenueCat StoreTransaction, and logging a user into RevenueCat.
 * queryInAppPurchases connects the client when needed and hands the results to
 * QueryPurchasesListener, along with the product ID and the client. loginUser sets subscriber
 * attributes before calling logInWith, then reports the resulting customer info or null.
 */
package app.purchase

import android.app.Activity
import billing.PurchaseUpdateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.StoreTransaction
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import org.json.JSONObject
import io.dalberia.socialx.SocialXApplication
import timber.log.Timber

object PurchaseHelper {

/**
 * Builds a fresh BillingClient on every call, so a newly built client is not ready and the query
 * runs from onBillingSetupFinished. Results reach the callback only through
 * QueryPurchasesListener, or as null when the service disconnects.
 */
fun queryInAppPurchases(
    activity: Activity?,
    productId: String,
    callback: ((StoreTransaction?) -> Unit)?
) {
    val packagePurchaseListener = PurchaseUpdateListener()
    // Falls back to the application context when no activity is given
    val mContext = activity ?: SocialXApplication.getAppContext()

    val builder = BillingClient.newBuilder(mContext)
        .setListener(packagePurchaseListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())

    val params = QueryPurchasesParams.newBuilder().apply {
        setProductType("inapp")
    }.build()

    val billingClientInstance = builder.build()

    val connectionListener = object : BillingClientStateListener {
        @Override
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val logger = Timber
            logger.d("==>>onBillingSetupFinished==${billingResult.debugMessage}")
            logger.d("==>>onBillingSetupFinished==${billingResult.responseCode}")
            // The query runs whatever responseCode the setup reported.
            billingClientInstance.queryPurchasesAsync(
                params,
                QueryPurchasesListener(callback, billingClientInstance, productId)
            )
        }

        @Override
        override fun onBillingServiceDisconnected() {
            Timber.d("==>>onBillingServiceDisconnected")
            callback?.invoke(null)
        }
    }

    val isReady = billingClientInstance.isReady
    if (!isReady) {
        Timber.d("==>>BillingClient: Start connection...")
        try {
            billingClientInstance.startConnection(connectionListener)
        } catch (e: Exception) {
            // Release the client when the connection could not be started
            runCatching {
                // runCatching keeps a failure in endConnection from propagating out of this
                // method.
                billingClientInstance.endConnection()
            }
        }

    } else {
        billingClientInstance.queryPurchasesAsync(
            params,
            QueryPurchasesListener(callback, billingClientInstance, productId)
        )
    }

}

/**
 * Maps a Play Billing Purchase into a StoreTransaction. The PURCHASED and PENDING states carry
 * over, and any other state becomes UNSPECIFIED_STATE. The raw originalJson becomes productInfo,
 * or an empty JSON object if it fails to parse.
 */
fun toStoreTransaction(
    purchase: Purchase,
    type: ProductType
): StoreTransaction {
    val orderId = purchase.orderId
    val skus = purchase.products
    val time = purchase.purchaseTime
    val token = purchase.purchaseToken
    val purchaseState = when (purchase.purchaseState) {
        Purchase.PurchaseState.PURCHASED ->
            PurchaseState.PURCHASED
        Purchase.PurchaseState.PENDING ->
            PurchaseState.PENDING
        else -> PurchaseState.UNSPECIFIED_STATE
    }
    val isAutoRenewing = purchase.isAutoRenewing
    val productInfo = try {
        JSONObject(purchase.originalJson)
    } catch (e: Exception) {
        JSONObject()
    }
    // Fields the Purchase does not supply are fixed: GOOGLE_PURCHASE as the type, no offering
    // context or store user ID, and an empty subscription option ID.
    val purchaseType = PurchaseType.GOOGLE_PURCHASE
    val presentedOfferingContext: PresentedOfferingContext? = null
    val signature = purchase.signature
    val subscriptionOptionId = ""
    val storeUserID: String? = null

    // The arguments are positional, so their order must follow the StoreTransaction constructor's
    // parameter order.
    return StoreTransaction(
        orderId,
        skus,
        type,
        time,
        token,
        purchaseState,
        isAutoRenewing,
        signature,
        productInfo,
        presentedOfferingContext,
        storeUserID,
        purchaseType,
        null,
        subscriptionOptionId,
        null
    )
}

/**
 * Reports null at once for an empty user ID. Otherwise it logs in through logInWith and passes on
 * the CustomerInfo, or null on error, dropping the flag that says whether the user was newly
 * created.
 */
fun loginUser(appUserId: String, callback: ((CustomerInfo?) -> Unit)) {
    if (appUserId.isEmpty()) {
        callback(null)
    } else {
        // Subscriber attributes are set only when the user from AppBlockUtils.getFirebaseUser has
        // a non-empty email, and the display name defaults to an empty string.
        if (!AppBlockUtils.getFirebaseUser()?.email.isNullOrEmpty()) {
            val email = AppBlockUtils.getFirebaseUser()?.email!!
            val name = AppBlockUtils.getFirebaseUser()?.displayName ?: ""
            Purchases.sharedInstance.setEmail(email)
            Purchases.sharedInstance.setDisplayName(name)
            Purchases.sharedInstance.setPushToken(SocialXSharePref.FIREBASE_RECIPIENT_TOKEN)
            Purchases.sharedInstance.setAttributes(
                mapOf(
                    "app_version" to "1.3.53"
                )
            )
        }
        Purchases.sharedInstance.logInWith(
            appUserId,
            onError = { error ->
                Timber.d("showError==>>${error.message}")
                callback(null)
            },
            onSuccess = { customerInfo, created ->
                callback(customerInfo)
            }
        )
    }
}
}
