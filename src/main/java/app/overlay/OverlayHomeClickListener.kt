/*
 * When the overlay is attached, launches the home screen, then removes the overlay window and
 * clears the block flag; otherwise the click does nothing.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import android.view.View
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * Sends the user to the home screen and removes the overlay.
 */
class OverlayHomeClickListener(val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        OverlayWindow.apply {
            if (overlayView != null && overlayView?.windowToken != null) {
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                // A new task is needed because the context may not be an activity.
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(startMain)
                windowManager!!.removeView(overlayView)
                AppBlockUtils.isBlockEnabled = false

            }
        }
    }
}
