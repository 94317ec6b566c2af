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
        // The dialog is stored on the fragment's timerFormatDialog field, replacing any earlier instance.
        fragment.timerFormatDialog = TimerFormatChooserDialog(fragment.requireActivity(), R.style.CustomThemeAlertDialog)
        fragment.timerFormatDialog!!.setCancelable(false)
        fragment.timerFormatDialog?.show()
        // Back and outside taps cannot close it, so this listener runs only on explicit dismissal.
        fragment.timerFormatDialog?.setOnDismissListener(TimerFormatDismissListener(fragment))
    }
}
