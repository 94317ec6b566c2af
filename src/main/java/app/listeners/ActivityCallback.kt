package app.listeners

import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment

class ActivityCallback(
    private val activity: IntroPremiumPurchaseFragment
) : Function0<Unit> {
    /**
     * Takes no arguments. Each call starts the purchase flow on the stored fragment.
     */
    override fun invoke() {
        activity.startPurchaseFlow()
    }
}
