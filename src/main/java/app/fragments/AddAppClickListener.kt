/*
 * Logs an analytics event and then shows a non-cancelable SelectAppDialog kept on the fragment,
 * whose dismissal goes to RefreshOnDismissListener with this fragment and view.
 */
package app.fragments

import android.view.View
import app.dialogs.SelectAppDialog
import app.listeners.SocialBaseActivity
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * Click listener for the add-app button; opens the app selection dialog.
 */
internal class AddAppClickListener(
    private val fragment: VisitAppListFragment,
    private val view: View,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppBlockUtils.instance.logAnalyticsEvent(
            VisitAppListFragment::class.java.name,
            "clickOnAddApp",
        )
        // The cast throws if the host activity is not a SocialBaseActivity.
        fragment.selectAppDialog = SelectAppDialog(fragment.requireActivity() as SocialBaseActivity)
        fragment.selectAppDialog!!.setCancelable(false)
        fragment.selectAppDialog?.show()
        fragment.selectAppDialog?.setOnDismissListener(
            RefreshOnDismissListener(fragment, view),
        )
    }
}
