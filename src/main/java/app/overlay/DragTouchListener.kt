/*
 * Lets the user drag the timer overlay: each move event rewrites the shared layout params and
 * pushes them to the timer window manager.
 */
package app.overlay

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.overlay.TimeCountDownWindowUtils.timerView
import app.overlay.TimeCountDownWindowUtils.timerWindowManager

class DragTouchListener(
    private val params: WindowManager.LayoutParams
) : View.OnTouchListener {

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                // The window follows the finger with a fixed offset
                params.x = (e.rawX + -150).toInt()
                params.y = (e.rawY + -100).toInt()

                // This needs timerWindowManager to be set, so the timer must have been shown
                // first. For example, a finger at raw (500, 400) puts the window at (350, 300).
                timerWindowManager!!.updateViewLayout(timerView, params)
            }
        }
        return true
    }
}
