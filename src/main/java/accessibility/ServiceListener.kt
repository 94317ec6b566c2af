/*
 * Answers an AppBlockUtils result by performing Back and then showing the block overlay, whose
 * callback calls toggleTimerWindow with false for the current package while a lock holds.
 */
package accessibility

import android.accessibilityservice.AccessibilityService

import io.dalberia.socialx.services.MyAccessibilityService
import io.dalberia.socialx.utils.AppBlockUtils

import app.overlay.TimeCountDownWindowUtils

class ServiceListener(val service: MyAccessibilityService) : AppBlockUtils.ResultCallback {
    override fun onResult() {
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)

        // isLocked is read when the overlay calls back, not when onResult runs.
        AppBlockUtils.showBlockOverlay(service) { _, _ ->
            if (AppBlockUtils.isLocked) {
                TimeCountDownWindowUtils.toggleTimerWindow(
                    service,
                    service.currentPackageName,
                    false
                )
            }
        }
    }
}
