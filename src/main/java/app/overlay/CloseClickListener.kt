/*
 * Closes the task pop-up by removing the shared pop-up view from its window manager, but only when
 * it is attached. It then cancels the shared message-rotation job.
 */
package app.overlay

import android.view.View
import app.overlay.TimeCountDownWindowUtils.popupView
import app.overlay.TimeCountDownWindowUtils.popupWindowManager
import app.overlay.TimeCountDownWindowUtils.rotationJob

class CloseClickListener() : View.OnClickListener {
    override fun onClick(v: View?) {
        if(popupWindowManager != null && popupView != null && popupView!!.isAttachedToWindow) {
            popupWindowManager!!.removeView(popupView)
        }

        rotationJob?.cancel()
    }
}
