package purchase

import android.app.Activity
import app.purchase.PurchaseHelper
import com.revenuecat.purchases.models.StoreTransaction
import io.dalberia.socialx.utils.SocialXSharePref

/**
 * Runs once the purchases are restored: marks them synced, so later starts skip the restore, and goes on as a
 * synced start does (query the in-app purchases, log in, then storeLoaded).
 */
class RestoreCallback(
    private val storeLoaded: (StoreTransaction?) -> Unit,
    private val activity: Activity,
    private val uid: String
) : () -> Unit {
    override fun invoke() {
        SocialXSharePref.IS_REVENUECAT_PURCHASE_SYNC = true
        PurchaseHelper.queryInAppPurchases(activity, "", LoginRequest(uid, PurchaseSyncCallback(storeLoaded)))
    }
}
