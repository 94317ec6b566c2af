/*
 * Runs a five-second countdown with one-second ticks that shows the whole seconds left on the
 * button. When it ends, it enables the feedback text and turns the button red with dismiss text.
 * Nothing happens until the caller starts it, and a null button skips only the button updates.
 */
package app.overlay

import android.content.Context
import android.os.CountDownTimer
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * Counts down five seconds on the button, then enables the button and the feedback text.
 */
class ButtonCountdownTimer(
    val button: Button?,
    val textView: TextView,
    val context: Context
) : CountDownTimer(5000, 1000) {
    override fun onFinish() {
        textView.isEnabled = true
        val feedback = context.getString(R.string.tap_here_for_feedback)
        AppBlockUtils.setUnderlinedText(textView, feedback)
        button?.isEnabled = true
        button?.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorMainRed)
        button?.text = context.getString(R.string.dismiss)
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Integer division drops the fraction, so 3990 ms left shows "3".
            val text = (millisUntilFinished / 1000).toString()
            button?.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
