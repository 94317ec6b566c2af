/*
 * Shows a time picker that opens at the current time and follows the device's 12- or 24-hour
 * setting. The chosen hour and minute each go through TimeFormatter and are saved as hour:minute
 * text in SocialXSharePref.nightModeEndTime. A toast then confirms, and a local broadcast tells
 * listeners inside the app.
 */
package app.fragments

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import formatting.TimeFormatter
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import java.util.Calendar
import timber.log.Timber

class VisitToStopTimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AppBlockUtils.logAnalyticsEvent(
            StartTimePickerFragment::class.java.name,
            "VisitToStopTimePickerFragment"
        )
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]

        // Create a new instance of TimePickerDialog and return it
        val dialog: Dialog = TimePickerDialog(
            context,
            this,
            hour,
            minute,
            DateFormat.is24HourFormat(context)
        )
        dialog.setTitle(R.string.end_time)
        return dialog
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {

        val h = TimeFormatter.format(hourOfDay)
        val m = TimeFormatter.format(minute)

        Timber.d("==-==>> $h:$m")

        // Overwrites any earlier end time with the two formatted parts joined by a colon.
        SocialXSharePref.nightModeEndTime = "$h:$m"

        Toast.makeText(context, R.string.time_saved, Toast.LENGTH_SHORT).show()
        val intent = Intent("custom-event-name")
        // The intent carries no extras; the chosen time exists only in the preference.
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
    }

}
