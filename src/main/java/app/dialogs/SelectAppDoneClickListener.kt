/*
 * Done button handler that only closes the app selection dialog.
 */
package app.dialogs

import android.view.View

class SelectAppDoneClickListener(private val dialog: SelectAppDialog): View.OnClickListener{
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
