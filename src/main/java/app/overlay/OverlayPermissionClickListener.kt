/*
 * Does the same teardown as the dismiss listener: it removes the main overlay if attached, runs
 * the callback, then removes the dialog. After that it opens the limit permission screen in a
 * fresh task.
 */
package app.overlay

import accessibility.StringActionLambda
import android.content.Context
import android.content.Intent
import android.view.View
import io.dalberia.socialx.activities.IntroLimitPermissionActivity
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * Removes the overlay and the dialog, then opens the limit permission screen.
 */
class OverlayPermissionClickListener(val callback: StringActionLambda?, val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        OverlayWindow.secondaryView.let { dialogView ->
            if (dialogView != null && dialogView.windowToken != null) {
                //for removing window

                OverlayWindow.windowManager?.let { manager ->
                    OverlayWindow.overlayView.let { overLayView ->
                        if (overLayView != null && overLayView.windowToken != null) {
                            manager.removeView(overLayView)
                            AppBlockUtils.isBlockEnabled = false
                        }
                    }
                }
                callback?.invoke()

                // Throws if no dialog window manager was set, and then the permission screen does
                // not open.
                OverlayWindow.secondaryWindowManager!!.removeView(dialogView)
                AppBlockUtils.isOverlayShowing = false

            }
        }
        Intent(context, IntroLimitPermissionActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }
}
