/*
 * Shows a full-width dialog whose seek bar edits the saved timer alpha. onCreate loads the stored
 * alpha into both the sample container and the seek bar, then onSeeking writes each new value back
 * to preferences and to the sample. Progress is a percentage and alpha a fraction, so values are
 * scaled by 100 each way. The close image dismisses the dialog, and the touch start and stop
 * callbacks do nothing.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogTimerTransparencyBinding
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

/**
 * The timer overlay's transparency: the seek bar (a percentage) saves the alpha at once, and the
 * timer sample in the dialog shows it.
 */
class TransparencyDialog(context: Context, theme: Int) : PreferenceDialog(context, theme), OnSeekChangeListener {
    /**
     * Assigned in onCreate; onSeeking reads it, so it must not run before onCreate.
     */
    lateinit var binding: DialogTimerTransparencyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBlockUtils.logAnalyticsEvent("TimerTransparencyDialog", "visit")
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_timer_transparency, null, false)
        setContentView(binding.root)
        binding.container.alpha = SocialXSharePref.getTimeTranparanceAlpha()
        // A stored alpha of 0.4 puts the thumb at 40.
        binding.seekBar.setProgress(SocialXSharePref.getTimeTranparanceAlpha() * 100)
        binding.seekBar.setOnSeekChangeListener(this)
        binding.image.setOnClickListener { dismiss() }
    }

    override fun onSeeking(seekParams: SeekParams) {
        // Progress 65 gives alpha 0.65; the float divisor keeps the fraction.
        val alpha = seekParams.progress / 100f
        // Saved on every change while dragging, not only on release.
        SocialXSharePref.setTimeTranparanceAlpha(alpha)
        binding.container.alpha = alpha
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
}
