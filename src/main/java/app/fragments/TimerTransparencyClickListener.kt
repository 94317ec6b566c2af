/*
 * Gates the timer transparency dialog behind premium status: the click is logged, users with
 * neither subStatus nor FREE_PREMIUM get a short toast and an early return, and the rest get a
 * non-cancelable TransparencyDialog stored on the fragment with a TransparencyDismissListener
 * attached.
 */
package app.fragments

import android.view.View
import android.widget.Toast
import app.dialogs.TransparencyDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.SocialXApplication

/**
 * Click listener for opening the transparency dialog.
 */
internal class TimerTransparencyClickListener(
    private val fragment: FocusPreferenceFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppBlockUtils.logAnalyticsEvent(FocusPreferenceFragment::class.java.simpleName, "clickOnTimerTransparency")
        if (!SocialXSharePref.subStatus && !SocialXSharePref.FREE_PREMIUM) {
            Toast.makeText(
                fragment.context ?: SocialXApplication.getAppContext(),
                fragment.resources.getString(R.string.string_premium_upgrade_share_transparency), Toast.LENGTH_SHORT,
            ).show()
            return
        }
        // Replaces any dialog stored by an earlier click.
        fragment.transparencyDialog = TransparencyDialog(fragment.requireActivity(), R.style.CustomThemeAlertDialog)
        fragment.transparencyDialog!!.setCancelable(false)
        fragment.transparencyDialog?.show()
        fragment.transparencyDialog?.setOnDismissListener(TransparencyDismissListener(fragment))
    }
}
