package app.dialogs

import android.view.View

/**
 * Closes the SelectAppDialog with no other side effect.
 */
class DismissClickListener2(private val dialog: SelectAppDialog): View.OnClickListener{
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
