/*
 * Tears down the blocking overlay in a fixed order: the main overlay window goes first if
 * attached, then the callback runs, then the dialog window is removed and the showing flag is
 * cleared. Nothing happens unless the dialog is attached to a window.
 */
package app.overlay

import accessibility.StringActionLambda
import android.view.View
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * Removes the overlay and the dialog, running the callback in between.
 */
class OverlayDismissClickListener(val callback: StringActionLambda?) : View.OnClickListener {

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

                // Throws if the dialog's window manager was never set.
                OverlayWindow.secondaryWindowManager!!.removeView(dialogView)
                AppBlockUtils.isOverlayShowing = false

            }
        }
    }
}
