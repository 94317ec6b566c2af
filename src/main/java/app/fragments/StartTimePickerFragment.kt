package app.fragments

import android.app.Dialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.widget.TimePicker
import dialogs.BaseDialogFragment
import formatting.TimeFormatter
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import java.util.Calendar
import timber.log.Timber

/**
 * [StartTimePickerFragment] shows a TimePickerDialog to select the time to enable night mode.
 */
class StartTimePickerFragment : BaseDialogFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * The picker opens at the current time and uses 12- or 24-hour mode according to the device
     * setting.
     */
    override fun onCreateDialog(): Dialog {
        AppBlockUtils.logAnalyticsEvent(
            StartTimePickerFragment::class.java.name,
            "VisitToStartTimePickerFragment"
        )
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        val picker = TimePickerDialog(
            activity,
            this,
            hour,
            minute,
            DateFormat.is24HourFormat(activity)
        )
        picker.setTitle(R.string.begin_time)
        return picker
    }

    /**
     * Stores the start time as "hour:min" built from TimeFormatter.format. It then opens the stop-time
     * picker so the start and end are chosen one after the other.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val hour = TimeFormatter.format(hourOfDay)
        val min = TimeFormatter.format(minute)

        Timber.d("==-==>> $hour:$min")

        SocialXSharePref.nightModeStartTime = "$hour:$min"
        // The stop picker is shown under the tag "timePicker" in the activity's fragment manager.
        VisitToStopTimePickerFragment().show(requireActivity().supportFragmentManager, "timePicker")
    }

}
