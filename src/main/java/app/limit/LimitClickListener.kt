/*
 * Handles a click for one of two dialogs chosen by kind: kind 0 empties a TextClearDialog's field
 * and tells the dialog, and any other kind reads hours and minutes from a SetHoursMinutesDialog
 * and converts them to milliseconds. That new limit is added to the other apps' limits stored for
 * today and compared with today's usage value from AppBlockUtils. When it does not exceed that
 * value, the limit is saved for the dialog's package and the shared preferences are updated;
 * otherwise a toast is shown. The dialog stays open on empty or zero input and is dismissed after
 * the comparison.
 */
package app.limit

import android.view.View
import android.widget.Toast
import app.dialogs.SetHoursMinutesDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.SocialXApplication

/**
 * target must be the type that matches kind, or the cast throws ClassCastException.
 */
class LimitClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val clearDialog = target as TextClearDialog
                val editText = clearDialog.editText
                // The dialog is only told the text was cleared when it really has a field to
                // clear.
                if (editText != null) {
                    editText.text?.clear()
                    clearDialog.onTextCleared()
                }
            }
            else -> {
                val dialog = target as SetHoursMinutesDialog
                // Both input fields must have an EditText, since a null one makes the !! throw.
                val hoursText = dialog.binding.hoursInput.editText?.text!!
                val minutesText = dialog.binding.minutesInput.editText?.text!!

                if (hoursText.isEmpty() && minutesText.isEmpty()) {
                    Toast.makeText(
                        SocialXApplication.getAppContext(),
                        dialog.context.getString(R.string.please_type_hours),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // An empty field counts as "0", so typing only 30 minutes gives a total of just
                // those 30 minutes in milliseconds.
                val hours =
                    if (hoursText.isEmpty()) AppBlockUtils.hoursToMillis("0") else AppBlockUtils.hoursToMillis(
                        hoursText.toString()
                    )
                val minutes =
                    if (minutesText.isEmpty()) AppBlockUtils.minutesToMillis("0") else AppBlockUtils.minutesToMillis(
                        minutesText.toString()
                    )
                val totalTimeLimit = hours + minutes

                // Fields that are filled in but add up to zero, such as 0 hours and 0 minutes, get
                // the same message as empty input.
                if (totalTimeLimit == 0L) {
                    Toast.makeText(
                        dialog.context!!,
                        dialog.context.getString(R.string.please_type_hours),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val appPackage = dialog.packageName

                // Start from the new limit and add today's limits of all other apps
                var sumOfAllTimeLimit = totalTimeLimit

                AppDatabase
                    .getDatabase()
                    .appWiseSpentDao()
                    .getSpentForDate(AppBlockUtils.getCurrentDateString())
                    .forEach { spent ->
                        if (spent.appDailyLimit != null) {
                            // This app's own stored limit is skipped, so the new value replaces it
                            // instead of being counted twice.
                            if (appPackage != spent.appPackageName) {
                                sumOfAllTimeLimit += spent.appDailyLimit!!
                            }
                        }
                    }
                val totalUsage = AppBlockUtils.getTodayUsageHours()
                if (sumOfAllTimeLimit <= totalUsage) {
                    AppDatabase
                        .getDatabase()
                        .appWiseSpentDao()
                        .setDailyLimit(
                            appPackage,
                            totalTimeLimit,
                            AppBlockUtils.getCurrentDateString()
                        )
                    SocialXSharePref.appWiseTimeLimit = 1L
                    SocialXSharePref.appWiseSingleApp = appPackage
                } else {
                    Toast.makeText(
                        dialog.context!!,
                        dialog.context.getString(R.string.total_time_exceeds),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                dialog.dismiss()
            }
        }
    }
}
