package callbacks

import androidx.lifecycle.lifecycleScope
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment
import io.dalberia.socialx.activities.LoginResultHandler
import io.dalberia.socialx.utils.AppBlockUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseResultCallback(
    private val activity: IntroPremiumPurchaseFragment,
    private val purchasePackage: Package?,
    private val callback: LoginResultHandler
) : Function1<StoreTransaction?, Unit> {
    /**
     * The fragment's lifecycle scope runs this on the main thread. No transaction (a failed or
     * cancelled purchase) gives false; otherwise a subscribe event is logged when a package was
     * supplied, and the callback receives true.
     */
    override fun invoke(p1: StoreTransaction?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (p1 == null) return@launch callback(false)
            purchasePackage?.let { AppBlockUtils.logCustomEvent("subscribe", it.product.id) }
            callback(true)
        }
    }
}
