package app.fragments

import android.content.DialogInterface
import android.view.View

// Dismiss listener that reloads the app list
fun ReloadOnDismissListener(
    fragment: VisitAppListFragment,
    view: View
): DialogInterface.OnDismissListener =
    DialogInterface.OnDismissListener {
        // Reloads the list on every dismissal, whatever closed the dialog.
        fragment.loadSocialApps()
    }
