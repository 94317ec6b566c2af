package purchase

import app.purchase.PurchaseHelper
import com.revenuecat.purchases.models.StoreTransaction

/** After the in-app purchase query: logs the user in to RevenueCat, then hands the purchase (or null) on. */
class LoginRequest(
    private val uid: String,
    private val listener: (StoreTransaction?) -> Unit
) : (StoreTransaction?) -> Unit {
    override fun invoke(transaction: StoreTransaction?) {
        PurchaseHelper.loginUser(uid) { listener(transaction) }
    }
}
