/*
 * Counts down the panic period and drives the focus mode widget's label. Each tick formats the
 * remaining time into AppBlockUtils.defaultLabel and triggers a widget redraw. The finish clears
 * the panic status and restores the start label.
 */
package io.dalberia.socialx.widgets

import android.os.CountDownTimer
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

class PanicCountdownTimer(startTime: Long,interval: Long) :CountDownTimer(startTime,interval){
    override fun onFinish() {
        // The status is cleared before the label work, so it is reset even if the label update
        // throws.
        SocialXSharePref.PANIC_BUTTON_STATUS=false
        // Exceptions from the label or broadcast are only printed, so a failed redraw does not
        // escape onFinish.
        try {
            AppBlockUtils.defaultLabel = SocialXApplication.getAppContext().getString(R.string.start_focus_mode)

            FocusModeWidget.WidgetActions.sendWidgetUpdateBroadcast()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // The remaining milliseconds become the text that onUpdate puts on the widget button.
        val timerText= AppBlockUtils.formatDuration(11,millisUntilFinished)
        AppBlockUtils.defaultLabel = timerText
        FocusModeWidget.WidgetActions.sendWidgetUpdateBroadcast()
        Timber.d("==>>== widget - $millisUntilFinished")
    }
}
