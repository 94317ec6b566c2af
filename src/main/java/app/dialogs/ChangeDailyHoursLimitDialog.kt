/*
 * Shows the daily limit dialog full width, with weekday and weekend seek bars whose changes go to
 * separate listener classes and a dismiss button, each of them handed this dialog. A visit event
 * is logged on create.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.databinding.DialogSetTimeLimitBinding
import io.dalberia.socialx.utils.AppBlockUtils

class ChangeDailyHoursLimitDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Assigned only inside the window block in onCreate, so it stays uninitialized before onCreate
     * or when window is null.
     */
    lateinit var binding: DialogSetTimeLimitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBlockUtils.logAnalyticsEvent("ChangeDailyHoursLimitDialog", "visit")
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            binding = DialogSetTimeLimitBinding.inflate(layoutInflater)
            setContentView(binding.root)
            with(binding) {
                // The backslash stops Kotlin string templating, so the seek bar receives the
                // literal ${TICK_TEXT} placeholder.
                weekdaySeekBar.setIndicatorTextFormat("\${TICK_TEXT}")
                weekdaySeekBar.setOnSeekChangeListener(WeekdayLimitListener(this@ChangeDailyHoursLimitDialog))
                weekendSeekBar.setIndicatorTextFormat("\${TICK_TEXT}")
                weekendSeekBar.setOnSeekChangeListener(WeekendLimitListener(this@ChangeDailyHoursLimitDialog))
                dismissButton.setOnClickListener(DailyLimitDismissClickListener(this@ChangeDailyHoursLimitDialog))
            }
        }
    }
}
