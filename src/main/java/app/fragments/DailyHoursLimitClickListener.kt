package app.fragments

import android.view.View
import app.dialogs.ChangeDailyHoursLimitDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * Click listener for opening the usage hours limit change dialog.
 */
internal class DailyHoursLimitClickListener(
    private val fragment: FocusPreferenceFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppBlockUtils.instance.logAnalyticsEvent(FocusPreferenceFragment::class.java.name, "clickOnChangeDailyHoursLimit")
        // Stored in the fragment's dailyLimitDialog field; each click overwrites the previous
        // reference.
        fragment.dailyLimitDialog =
            ChangeDailyHoursLimitDialog(fragment.requireActivity(), R.style.CustomThemeAlertDialog)
        fragment.dailyLimitDialog!!.setCancelable(false)
        fragment.dailyLimitDialog?.show()
        // The dismiss listener is set after show(), so it still fires when the non-cancelable
        // dialog closes.
        fragment.dailyLimitDialog?.setOnDismissListener(UsageHoursDismissListener(fragment))
    }
}
