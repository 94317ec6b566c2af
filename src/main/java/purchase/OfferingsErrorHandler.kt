package purchase

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import timber.log.Timber

/** The error side of getOfferingsWith: the target gets null. */
class OfferingsErrorHandler(private val target: (Offerings?) -> Unit) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        Timber.d("offerings error==>>${error.message}")
        target(null)
    }
}
