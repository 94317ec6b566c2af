package accessibility

import android.accessibilityservice.AccessibilityService

import io.dalberia.socialx.services.MyAccessibilityService

/**
 * Presses Back once through the accessibility service each time it runs.
 */
class GlobalActionRunnable(val self: MyAccessibilityService) : Runnable {
    override fun run() {
        this.self.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
    }
}
