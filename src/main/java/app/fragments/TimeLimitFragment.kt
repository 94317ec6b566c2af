/*
 * Shows an animated seek bar for choosing a usage limit, starting from the user's recorded average
 * usage. minutesToChartValue turns that average into a "progress,hours" string. onViewCreated uses
 * the string to set the seek bar and labels, and onResume uses it to store a default limit. The
 * animation plays only between onResume and onPause.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.AnimatedSeekBarBinding
import app.io.TickLabelListener
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TimeLimitFragment : Fragment() {


    /**
     * Assigned in onCreateView, before onViewCreated and onResume read it.
     */
    lateinit var bindings: AnimatedSeekBarBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        bindings =
            AnimatedSeekBarBinding.inflate(
                inflater, container, false
            )
        return bindings.root
    }

    // Convert a duration in milliseconds to a chart value string like "X,Y"
    private fun minutesToChartValue(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)

        // Buckets are 30 minutes wide: progress rises 12.5 and hours 0.5 per bucket, capped at 100
        // and 4. For example, 95 minutes gives "37.5,1.5"; anything under 30, including negative
        // values, gives "0,1".
        return when (minutes) {
            in Long.MIN_VALUE..29L -> "0,1"
            in 30L..59L -> "12.5,0.5"
            in 60L..89L -> "25,1"
            in 90L..119L -> "37.5,1.5"
            in 120L..149L -> "50,2"
            in 150L..179L -> "62.5,2.5"
            in 180L..209L -> "75,3"
            in 210L..239L -> "87.5,3.5"
            else -> "100,4"
        }
    }

    override fun onResume() {
        super.onResume()

        bindings.animationView.playAnimation()
        val chart = minutesToChartValue(SocialXSharePref.USER_AVERAGE_USAGE_TIME)
        // Progress 0 means under 30 minutes, so the default limit is 1 minute; otherwise the hours
        // field is used, e.g. "1.5" becomes 1.5 hours in ms.
        SocialXSharePref.setUsageHours = if (chart.split(",")[0].toFloat() == 0f) {
            AppBlockUtils.minutesToMillis("1")
        } else {
            AppBlockUtils.hoursToMillis(chart.split(",")[1])
        }
    }

    override fun onPause() {
        super.onPause()

        bindings.animationView.pauseAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppBlockUtils.logAnalyticsEvent(TimeLimitFragment::class.java.simpleName, "visitSetTimeLimitFragment")

        bindings.labelOne.text = getString(R.string.what_s_the_maximum_time_limit_you_want)
        val chart = minutesToChartValue(SocialXSharePref.USER_AVERAGE_USAGE_TIME)
        Timber.d("chart update $chart")
        bindings.seekBar.setProgress(chart.split(",")[0].toFloat())

        // Same zero test as onResume, so the unit label matches the stored limit: minute for
        // "0,1", hours otherwise.
        if (chart.split(",")[0].toFloat() == 0f) {
            bindings.labelThree.text = getString(R.string.minute)
        } else {
            bindings.labelThree.text = getString(R.string.hrs)
        }
        bindings.labelTwo.text = chart.split(",")[1]

        // The escaped dollar sign passes the literal ${TICK_TEXT} placeholder to the seek bar
        // instead of Kotlin string interpolation.
        bindings.seekBar.setIndicatorTextFormat("\${TICK_TEXT}")
        val tickLabelListener = TickLabelListener()
        // The fragment is set before the listener is attached, so it is present for the first seek
        // change.
        tickLabelListener.fragment = this
        bindings.seekBar.setOnSeekChangeListener(tickLabelListener)
    }
}
