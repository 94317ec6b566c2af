/*
 * Runs one of two UI actions: kind 0 sends the accessibility service to the home screen, and any
 * other kind collapses a toolbar's action view.
 */
package accessibility

import android.accessibilityservice.AccessibilityService

import androidx.appcompat.widget.Toolbar

import io.dalberia.socialx.services.MyAccessibilityService

class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // target must match kind, or the cast throws ClassCastException.
                val service = target as MyAccessibilityService
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
            }
            // Collapses the toolbar's expanded action view, if there is one.
            else -> (target as Toolbar).collapseActionView()
        }
    }
}
