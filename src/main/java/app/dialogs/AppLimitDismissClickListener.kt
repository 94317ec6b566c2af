/*
 * Closes the SetHoursMinutesDialog it was built with on any click.
 */
package app.dialogs

import android.view.View

class AppLimitDismissClickListener(private val dialog: SetHoursMinutesDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
