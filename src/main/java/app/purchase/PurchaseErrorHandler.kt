/*
 * Handles a failed purchase: it logs whether the user cancelled and the error's message, code and
 * underlying message, then passes null to the callback, so a cancellation and a real error look
 * the same downstream.
 */
package app.purchase

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import timber.log.Timber

class PurchaseErrorHandler(
    private val callback: ((StoreTransaction?) -> Unit)?
) : ((PurchasesError, Boolean) -> Unit) {
    @Override
    override fun invoke(
        error: PurchasesError,
        userCancelled: Boolean
    ) {
        val logger = Timber
        logger.d("isUserCancel==>>$userCancelled")
        logger.d("showError==>>${error.message}")
        logger.d("showError==>>${error.code}")
        logger.d("showError==>>${error.underlyingErrorMessage}")
        callback?.invoke(null)
    }
}
