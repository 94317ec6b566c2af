/*
 * On click, logs the try-for-free analytics event and then starts the fragment's purchase flow
 * through startPurchaseFlow.
 */
package app.listeners

import android.view.View
import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment
import io.dalberia.socialx.utils.AppBlockUtils
import timber.log.Timber

class TryForFreeClickListener(private val fragment: IntroPremiumPurchaseFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppBlockUtils.logAnalyticsEvent(
            "IntroPremiumPurchaseActivity",
            "IntroPremiumPurchaseActivity_try_for_free_on_click",
        )
        Timber.d("payment status init")
        fragment.startPurchaseFlow()
    }
}
