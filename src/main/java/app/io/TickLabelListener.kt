/*
 * Turns a dragged seek-bar tick into a stored usage limit for a TimeLimitFragment. That fragment
 * must be assigned to fragment before onSeeking runs, because it is cast there. Each move updates
 * two labels, logs custom events, and stores the limit in milliseconds along with today's date
 * string.
 */
package app.io

import app.fragments.TimeLimitFragment

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

class TickLabelListener : OnSeekChangeListener {

    @JvmField
    var fragment: Any? = null

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

    }

    override fun onSeeking(seekParams: SeekParams) {
        val tickString: String
        val host = fragment as TimeLimitFragment
        // Text containing M is read as minutes, so "30M" stores minutesToMillis("30") and also
        // logs an empty HoursLimit event. Any other text has H stripped and is read as hours.
        if (seekParams.tickText.contains("M")) {
            tickString = seekParams.tickText.replace("M", "")
            host.bindings.labelThree.text = host.getString(2131951624)
            AppBlockUtils.logCustomEvent("MinuteLimit",tickString)
            AppBlockUtils.logCustomEvent("HoursLimit","")


            SocialXSharePref.setUsageHours = AppBlockUtils.minutesToMillis(tickString)
        }else{
            tickString = seekParams.tickText.replace("H", "")
            host.bindings.labelThree.text = host.getString(2131951622)
            AppBlockUtils.logCustomEvent("HoursLimit",tickString)
            SocialXSharePref.setUsageHours = AppBlockUtils.hoursToMillis(tickString)
        }
        host.bindings.labelTwo.text = tickString
        val todayString = AppBlockUtils.getCurrentDateString()
        SocialXSharePref.setUsageHoursDate = todayString
    }

}
