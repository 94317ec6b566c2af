/*
 * A two-int callback that ignores both arguments and, while AppBlockUtils reports a lock, calls
 * toggleTimerWindow with false for the service's current package.
 */
package accessibility

import io.dalberia.socialx.services.MyAccessibilityService
import io.dalberia.socialx.utils.AppBlockUtils

import app.overlay.TimeCountDownWindowUtils

class BlockOverlayCallback(val service: MyAccessibilityService) : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        if (AppBlockUtils.isLocked) {
            TimeCountDownWindowUtils.toggleTimerWindow(this.service, this.service.currentPackageName, false)
        }
    }
}
