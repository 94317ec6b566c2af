/*
 * Closes the dialog whose button was pressed; the button index is ignored.
 */
package app.listeners

import android.content.DialogInterface

class FeedbackDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
