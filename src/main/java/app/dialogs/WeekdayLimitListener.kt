/*
 * Reacts to the weekday seek bar. It takes an amount and a unit from the tick label, shows them in
 * the dialog and stores the amount in milliseconds in shared preferences. When bindAdmin is set,
 * the value goes to the request key instead of the active limit. For example, a tick of "30M"
 * gives amount "30", the minutes label and minutesToMillis("30"), while "2H" gives "2", the hour
 * label and hoursToMillis("2").
 */
package app.dialogs

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

class WeekdayLimitListener(private val dialog: ChangeDailyHoursLimitDialog) :
    OnSeekChangeListener {

    override fun onSeeking(seekParams: SeekParams) {
        seekParams.let { params ->
            Timber.d("initSeekBar--text ==>> ${dialog.binding.weekdayUnit.text}")
            Timber.d("initSeekBar--tickText ==>> ${params.tickText}")

            val amount: String
            // Any tick text containing "M" counts as minutes and all other text as hours, and text
            // with neither letter is passed on whole as the amount.
            when (params.tickText.contains("M")) {
                true -> {
                    amount = params.tickText.replace("M", "")
                    dialog.binding.weekdayUnit.text = dialog.context.getString(R.string.minutes)
                    AppBlockUtils.logCustomEvent("MinuteLimit", amount)
                    // Choosing minutes also logs an empty hours value, but choosing hours does not
                    // clear the minute event.
                    AppBlockUtils.logCustomEvent("HoursLimit", "")
                    if (SocialXSharePref.bindAdmin) {
                        SocialXSharePref.setUsageHoursRequest = AppBlockUtils.minutesToMillis(amount)
                    } else {
                        SocialXSharePref.setUsageHours = AppBlockUtils.minutesToMillis(amount)
                    }
                }
                false -> {
                    amount = params.tickText.replace("H", "")
                    dialog.binding.weekdayUnit.text = dialog.context.getString(R.string.hour)
                    AppBlockUtils.logCustomEvent("HoursLimit", amount)
                    if (SocialXSharePref.bindAdmin) {
                        SocialXSharePref.setUsageHoursRequest = AppBlockUtils.hoursToMillis(amount)
                    } else {
                        SocialXSharePref.setUsageHours = AppBlockUtils.hoursToMillis(amount)
                    }
                }
            }
            dialog.binding.weekdayValue.text = amount
            // Written on every seek event in either branch, and the same key is written by
            // WeekendLimitListener.
            SocialXSharePref.setUsageHoursDate = AppBlockUtils.getCurrentDateString()
        }
    }

    /**
     * Touch start and stop do nothing, because values are saved in onSeeking, so each tick passed
     * while dragging is stored.
     */
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
}
