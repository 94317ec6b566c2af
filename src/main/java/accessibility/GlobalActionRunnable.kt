/*
 * A Runnable that performs the system Back action through the accessibility service each time it
 * runs.
 */
package accessibility

import android.accessibilityservice.AccessibilityService

import io.dalberia.socialx.services.MyAccessibilityService

class GlobalActionRunnable(val service: MyAccessibilityService) : Runnable {
    override fun run() {
        this.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
    }
}
