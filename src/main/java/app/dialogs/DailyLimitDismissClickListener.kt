/*
 * Closes the given daily-limit dialog whenever the view it is attached to is clicked.
 */
package app.dialogs

import android.view.View

class DailyLimitDismissClickListener(private val dialog: ChangeDailyHoursLimitDialog) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
