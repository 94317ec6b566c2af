/*
 * Sends the accessibility service home, then calls toggleTimerWindow with false for the current
 * package only when the stored label matches overlay_back_dismissed_successfully and AppBlockUtils
 * is locked.
 */
package accessibility

import android.accessibilityservice.AccessibilityService

import io.dalberia.socialx.R
import io.dalberia.socialx.services.MyAccessibilityService
import io.dalberia.socialx.utils.AppBlockUtils

import app.overlay.TimeCountDownWindowUtils

class StringActionLambda(service: MyAccessibilityService, label: String?) : () -> Unit {
    val service: MyAccessibilityService
    val label: String?

    init {
        this.service = service
        this.label = label
    }

    override fun invoke() {
        this.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
        val label = this.label
        // A null label skips the check, and the resource string is resolved at call time rather
        // than stored.
        if (label != null && label == this.service.getString(
                R.string.overlay_back_dismissed_successfully)) {
            if (AppBlockUtils.isLocked) {
                TimeCountDownWindowUtils.toggleTimerWindow(
                    this.service,
                    this.service.currentPackageName, false)
            }
        }
    }
}
