package app.fragments

import android.view.View
import app.dialogs.TimerFormatChooserDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * Click listener for opening the timer format dialog.
 */
internal class TimerFormatClickListener(
    private val fragment: FocusPreferenceFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppBlockUtils.instance.logAnalyticsEvent(FocusPreferenceFragment::class.java.name, "clickOnTimerFormat")
        // The dialog is stored on the fragment's timerFormatChooserDialog field, replacing any earlier instance.
        fragment.timerFormatChooserDialog = TimerFormatChooserDialog(fragment.requireActivity(), R.style.CustomThemeAlertDialog)
        fragment.timerFormatChooserDialog!!.setCancelable(false)
        fragment.timerFormatChooserDialog?.show()
        // Back and outside taps cannot close it, so this listener runs only on explicit dismissal.
        fragment.timerFormatChooserDialog?.setOnDismissListener(TimerFormatDismissListener(fragment))
    }
}
