/*
 * Counts down in one-second ticks, writing the remaining duration into the fragment's
 * usageHoursRemainingText view on each tick and calling setCardDefaultValues when time runs out.
 */
package app.fragments

import android.os.CountDownTimer
import android.widget.TextView
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * A [CountDownTimer] that updates the usage remaining UI.
 */
class RemainingTimeCountDownTimer(
    private val fragment: FocusPreferenceFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            val durationText = fragment.getString(R.string.string_remaining_time_text) +
                " " + AppBlockUtils.formatDuration(111, millisUntilFinished)
            // If usageHoursLayout is null or the lookup fails, the exception is caught and
            // printed, and the timer keeps ticking.
            fragment.usageHoursLayout!!.findViewById<TextView>(R.id.usageHoursRemainingText).text = durationText
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinish() {
        try {
            fragment.setCardDefaultValues()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
