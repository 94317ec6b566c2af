/*
 * Click handler for an overlay view. It sends the user to the home screen, notifies the callback
 * with (1, 1), removes the overlay from the WindowManager and resets the blocking flags in
 * AppBlockUtils and SocialXSharePref.
 */
package io.dalberia.socialx.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager

class HomeButtonClickListener( val view: View, val context: Context, val callback:  ((isDeleteBtnClick: Int, isUpdateBtnClick: Int) -> Unit)?, val windowManager: WindowManager) : View.OnClickListener {

    override fun onClick(v: View?) {
        // removeView throws for a view that is not attached, so a repeat click after removal does
        // nothing.
        if(view.isAttachedToWindow){
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            callback?.invoke(1,1)


            windowManager.removeView(view)

            AppBlockUtils.isOverlayShowing=false
            SocialXSharePref.blockByWhatMode = 0
        }

    }
}
