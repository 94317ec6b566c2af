/*
 * Dismiss listener that reloads the fragment's app list on every dismissal, whether caused by a
 * button or by code.
 */
package app.fragments

import android.content.DialogInterface
import android.view.View

internal class RefreshOnDismissListener(
    private val fragment: VisitAppListFragment,
    private val view: View
) : DialogInterface.OnDismissListener {

    override fun onDismiss(
        dialog: DialogInterface
    ) {
        fragment.loadSocialApps()
    }
}
