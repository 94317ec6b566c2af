package app.purchase

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import logging.AppLogger

/**
 * Cancellation and errors are handled alike: the details are logged and the callback always
 * receives null.
 */
class PurchaseErrorHandler(
    private val callback: ((StoreTransaction?) -> Unit)?
) : ((PurchasesError, Boolean) -> Unit) {
    @Override
    override fun invoke(
        error: PurchasesError,
        userCancelled: Boolean
    ) {
        val logger = AppLogger
        logger.log("isUserCancel==>>$userCancelled")
        logger.log("showError==>>${error.message}")
        logger.log("showError==>>${error.code}")
        logger.log("showError==>>${error.underlyingErrorMessage}")
        callback?.invoke(null)
    }
}
