package app.listeners

import androidx.lifecycle.lifecycleScope
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment
import io.dalberia.socialx.activities.LoginResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseCallback(
    private val activity: IntroPremiumPurchaseFragment,
    private val purchasePackage: Package?,
    private val callback: LoginResultHandler
) : Function1<StoreTransaction, Unit> {
    /**
     * The fragment's lifecycle scope runs this on the main thread. A subscribe event is logged
     * only when a package was supplied, but the callback always receives true.
     */
    override fun invoke(p1: StoreTransaction) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            purchasePackage?.let { Utility.logEventSubscribe(it, p1) }
            callback(true)
        }
    }
}
