package purchase

import com.revenuecat.purchases.models.StoreTransaction

/** Hands the synced purchase (or null) on to the intro's storeLoaded. */
class PurchaseSyncCallback(private val storeLoaded: (StoreTransaction?) -> Unit) : (StoreTransaction?) -> Unit {
    override fun invoke(transaction: StoreTransaction?) = storeLoaded(transaction)
}
