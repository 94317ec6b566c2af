/*
 * A zero-argument callback that starts the fragment's purchase flow on each invocation.
 */
package app.listeners

import io.dalberia.socialx.activities.IntroPremiumPurchaseFragment

class PurchaseFlowCallback(
    private val fragment: IntroPremiumPurchaseFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.startPurchaseFlow()
    }
}
