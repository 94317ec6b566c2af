/*
 * Shows a full-screen info page about the timer format. The page has an image, two labels, a dots
 * indicator marking the first of two pages and a Next button, which is handled by
 * InfoDialogClickListener. A visit analytics event is logged each time onCreate runs.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonImageBinding
import app.listeners.InfoDialogClickListener
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

class TimerFormatDialog(context: Context, theme: Int) : Dialog(context, theme) {
    /**
     * Public, but set only when the window exists, and reading it before onCreate throws.
     */
    lateinit var binding: ButtonImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBlockUtils.logAnalyticsEvent("SetTimerFormatDialog", "visit")
        if (getWindow() != null) {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_app_intro_one_time, null, false)
            setContentView(binding.root)

            binding.imageView.setImageResource(R.drawable.time_interval)
            // Position 0 of 2 highlights the first dot.
            AppBlockUtils.updateDotsIndicator(binding.layoutDots, 0, 2, context)
            binding.button.setText(context.getString(R.string.next));
            binding.labelTwo.setText(context.getString(R.string.timer_format_two))
            binding.labelOne.setText(context.getString(R.string.timer_format_one))
            binding.button.setOnClickListener(InfoDialogClickListener(this, 1))
        }
    }

}
