package purchase

import com.revenuecat.purchases.Offerings

/** The success side of getOfferingsWith: the target gets the offerings. */
class OfferingsSuccessHandler(private val target: (Offerings?) -> Unit) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) = target(offerings)
}
