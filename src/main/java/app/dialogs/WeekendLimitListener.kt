package app.dialogs

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

/**
 * Mirrors the weekday listener for the weekend seek bar. It parses the tick label into an amount,
 * sets the weekend unit and value labels, and logs weekend-specific events. The amount is stored
 * in milliseconds under the weekend keys, as a request when bindAdmin is set and as the active
 * weekend limit otherwise. For example, "45M" stores minutesToMillis("45") and shows "45" with the
 * minutes label.
 */
class WeekendLimitListener(private val dialog: ChangeDailyHoursLimitDialog) :
    OnSeekChangeListener {

    override fun onSeeking(seekParams: SeekParams) {
        seekParams.let { params ->
            Timber.d("initSeekBar--text ==>> ${dialog.binding.weekdayUnit.text}")
            Timber.d("initSeekBar--tickText ==>> ${params.tickText}")

            val amount: String
            // Text containing "M" is treated as minutes, and anything else is treated as hours
            // after "H" is removed.
            when (params.tickText.contains("M")) {
                true -> {
                    amount = params.tickText.replace("M", "")
                    dialog.binding.weekendUnit.text = dialog.context.getString(R.string.minutes)
                    AppBlockUtils.logCustomEvent("MinuteLimitWeekEnd", amount)
                    // The minute branch logs an empty weekend hours value, while the hour branch
                    // leaves the minute event untouched.
                    AppBlockUtils.logCustomEvent("HoursLimitWeekEnd", "")
                    if (SocialXSharePref.bindAdmin) {
                        SocialXSharePref.setUsageHoursRequestWeekend = AppBlockUtils.minutesToMillis(amount)
                    } else {
                        SocialXSharePref.setUsageHoursWeekend = AppBlockUtils.minutesToMillis(amount)
                    }
                }
                false -> {
                    amount = params.tickText.replace("H", "")
                    dialog.binding.weekendUnit.text = dialog.context.getString(R.string.hour)
                    AppBlockUtils.logCustomEvent("HoursLimitWeekEnd", amount)
                    if (SocialXSharePref.bindAdmin) {
                        SocialXSharePref.setUsageHoursRequestWeekend = AppBlockUtils.hoursToMillis(amount)
                    } else {
                        SocialXSharePref.setUsageHoursWeekend = AppBlockUtils.hoursToMillis(amount)
                    }
                }
            }
            dialog.binding.weekendValue.text = amount
            // Shares this date key with the weekday listener, so it records the latest change on
            // either seek bar.
            SocialXSharePref.setUsageHoursDate = AppBlockUtils.getCurrentDateString()
        }
    }

    /**
     * Values are already saved while seeking, so nothing is needed when a touch starts or stops.
     */
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
}
