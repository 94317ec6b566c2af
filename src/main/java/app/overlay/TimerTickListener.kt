/*
 * Drives the usage timer display on each chronometer tick. It measures the time elapsed since the
 * chronometer base and pops up a reminder at each 15-minute mark. It also recolours the header and
 * feedback layouts by the share of the daily limit left, and stops the rotation job and notifies
 * the spent tracker near and at the limit. All shared state lives in the countdown window
 * utilities, whose layouts and tracker must be set before the first tick.
 */
package app.overlay

import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.widget.Chronometer
import android.widget.Toast
import io.dalberia.socialx.R
import io.dalberia.socialx.models.OpenAppTimeData
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import java.util.concurrent.TimeUnit
import io.dalberia.socialx.SocialXApplication
import timber.log.Timber

/**
 * Updates the timer text and colours on each tick and reacts when the daily limit is near or reached.
 */
class TimerTickListener(
    val context: Context,
    val packageName: String,
    val openAppTimeData: OpenAppTimeData
) : Chronometer.OnChronometerTickListener {

    override fun onChronometerTick(chronometer: Chronometer) {
        val elapsedMillis = SystemClock.elapsedRealtime() - chronometer.base
        val hours = (elapsedMillis / 3600000).toInt()
        // Minutes counts within the current hour: 3,723,000 ms gives 1 hour and (3,723,000 −
        // 3,600,000) / 60,000 = 2 minutes.
        val minutes = (elapsedMillis - hours * 3600000).toInt() / 60000

        /*Checking is total timespent by user is in multiple of 15 minutes or not*/try {
            // The enabled flag latches, so with one tick per second the popup appears once per
            // mark; it is cleared here and set again only once minutes leave the multiple of 15.
            if (minutes % 15 == 0 && TimeCountDownWindowUtils.overlayEnabled) {
                // At whole hours minutes is 0, so 60 or 120 elapsed minutes shows no popup.
                if (minutes > 0) {
                    Timber.d("====>>its time")
                    TimeCountDownWindowUtils.showPopupWindow(context, packageName)

                    TimeCountDownWindowUtils.overlayEnabled = false
                }
            }
        } catch (e: IllegalArgumentException) {
            // If showing the popup throws this, the timer view is removed if attached, the
            // rotation job is cancelled, and any attached popup is removed too.
            TimeCountDownWindowUtils.timerWindowManager?.let { manager ->
                TimeCountDownWindowUtils.timerView?.let { view ->
                    if (view.isAttachedToWindow) {
                        manager.removeView(view)
                        TimeCountDownWindowUtils.rotationJob?.cancel(null)

                        TimeCountDownWindowUtils.popupView?.let { popupView ->
                            if (popupView.isAttachedToWindow) {
                                TimeCountDownWindowUtils.popupWindowManager!!.removeView(popupView)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any other failure only shows a short toast.
            Toast.makeText(
                SocialXApplication.getAppContext(),
                context.getString(R.string.double_tap_to_change_time),
                Toast.LENGTH_SHORT
            ).show()
        }

        if (minutes % 15 != 0) {
            TimeCountDownWindowUtils.overlayEnabled = true
        }

        // Formatting follows the stored timer preference, read again on every tick.
        val sharedPreferenceTimer = SocialXSharePref.getTimerFormat()
        val time = AppBlockUtils.formatDuration(sharedPreferenceTimer, elapsedMillis)
        // The share of the daily limit still left, in percent.
        TimeCountDownWindowUtils.remainingCount =
            (((openAppTimeData.openAppDailyLimit - elapsedMillis).toDouble() / openAppTimeData.openAppDailyLimit) * 100 + 0.5).toInt()
        // With a 3,600,000 ms limit and 910,000 ms elapsed, 74.72 + 0.5 = 75.22 truncates to 75,
        // which picks the 51..89 branch; adding 0.5 rounds to the nearest percent.
        Timber.d("percentage==>>${TimeCountDownWindowUtils.remainingCount}")
        Timber.d("time.toDouble()==>>%s", elapsedMillis.toDouble())
        Timber.d(
            " openAppTimeData.openAppDailyLimit.toDouble()==>>%s",
            openAppTimeData.openAppDailyLimit.toDouble()
        )

        // Past the limit the share falls below 0, to else, and leaves the colours as they were.
        when (TimeCountDownWindowUtils.remainingCount) {
            in 90..100 -> {
                Timber.d("90..100==>>${TimeCountDownWindowUtils.remainingCount}")
                TimeCountDownWindowUtils.headerLayout!!.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.colorSavingGreen))


                TimeCountDownWindowUtils.feedbackLayout!!.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.colorSavingGreen))
            }
            in 51..89 -> {
                Timber.d("51..89==>>${TimeCountDownWindowUtils.remainingCount}")
                TimeCountDownWindowUtils.headerLayout!!.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.green_500))


                TimeCountDownWindowUtils.feedbackLayout!!.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.green_500))

            }
            in 0..50 -> {
                Timber.d("0..50==>>${TimeCountDownWindowUtils.remainingCount}")
                TimeCountDownWindowUtils.headerLayout!!.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.colorBadRed))


                TimeCountDownWindowUtils.feedbackLayout!!.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.colorBadRed))
            }
            else -> {
                print("none of the above")
            }
        }

        // Within 30 seconds of the daily limit, cancel the running job
        if (elapsedMillis >= openAppTimeData.openAppDailyLimit - TimeUnit.SECONDS.toMillis(30)) {
            TimeCountDownWindowUtils.rotationJob?.cancel(null)
        }

        // Once the daily limit is reached, notify the tracker
        if (elapsedMillis >= openAppTimeData.openAppDailyLimit) {
            // Nothing marks this call as done, so the tracker is notified on every tick from the
            // limit on.
            TimeCountDownWindowUtils.spentTracker!!.onResult()

        }
        // Set last so the formatted duration replaces the chronometer's own text on each tick.
        chronometer.text = time
    }
}
