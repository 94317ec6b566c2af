/*
 * If the overlay view is still attached, a click opens the feedback form, calls the callback with
 * (1, 1), removes the overlay and clears AppBlockUtils.isOverlayShowing.
 */
package io.dalberia.socialx.utils

import android.view.View
import android.view.WindowManager

class OverlayDismissListener(val view: View, val callback:  ((isDeleteBtnClick: Int, isUpdateBtnClick: Int) -> Unit)?, val windowManager: WindowManager) :View.OnClickListener {

    override fun onClick(v: View?) {
        if(view.isAttachedToWindow){
            AppBlockUtils.openFeedbackForm()

            callback?.invoke(1,1)


            windowManager.removeView(view)
            AppBlockUtils.isOverlayShowing=false
        }
    }
}
