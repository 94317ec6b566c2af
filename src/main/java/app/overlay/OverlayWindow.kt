/*
 * Shows or hides one blocking overlay window at the bottom end of the screen, drawn over other
 * apps. The window manager and overlay view are created on the first call and kept in shared
 * fields that the click listeners also read and remove from, so all of them act on the same view.
 * Attached state is judged by the view's window token, and the block flag follows each add and
 * remove.
 */
package app.overlay

import android.content.Context
import android.content.res.Resources
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

object OverlayWindow {

    var secondaryWindowManager: WindowManager? = null

    var windowManager: WindowManager? = null

    var overlayView: View? = null

    var secondaryView: View? = null

    fun setOverlayVisible(context: Context, isVisible: Boolean) {

        // initializing variable for window manager
        windowManager ?: run {
            // Fetched once from whichever context comes first, then reused.
            windowManager = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        }

        // Getting the screen size of device
        // width initialization
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels / 2
        // Three quarters of the screen width by integer division: 1080 px gives 540 + 270 = 810
        // px.
        val width = screenWidth + Resources.getSystem().displayMetrics.widthPixels / 4

        // initializing parameters for window manager
        val overlayParams = WindowManager.LayoutParams(
            width,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                    WindowManager.LayoutParams.FLAG_SPLIT_TOUCH or
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            PixelFormat.TRANSLUCENT
        )

        // gravity of view
        overlayParams.gravity = Gravity.BOTTOM or Gravity.END

        // initializing layout for overlay view
        val frameLayout = FrameLayout(context)
        val inflater = LayoutInflater.from(context)

        // inflating the overlay view only once
        overlayView ?: run {
            // With a parent given, inflate attaches the layout to the new frame layout and returns
            // that frame, so the stored view is the frame.
            overlayView = inflater.inflate(
                R.layout.service_layout,
                frameLayout
            )
        }

        // the go-home button removes the overlay view
        val blockButton = overlayView!!.findViewById<View>(R.id.go_home_button)
        // Rebound on every call so the listener holds the latest context.
        blockButton.setOnClickListener(OverlayHomeClickListener(context))

        if (isVisible) {
            // Adding only when detached keeps a repeated show from adding the view twice.
            if (overlayView != null && overlayView?.windowToken == null) {
                windowManager!!.addView(overlayView, overlayParams)
                AppBlockUtils.isBlockEnabled = true
            }
        } else {
            if (overlayView != null && overlayView?.windowToken != null) {
                windowManager!!.removeView(overlayView)
                AppBlockUtils.isBlockEnabled = false

            }
        }
    }
}
