/*
 * Dialog button listener that closes the dialog, then finishes the hosting activity; if the
 * fragment is detached, only the dialog closes.
 */
package app.fragments

import android.content.DialogInterface

internal class DismissAndFinishListener(
    private val fragment: VisitAppListFragment
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        fragment.activity?.finish()
    }
}
