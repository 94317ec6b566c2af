/*
 * onCreate logs a visit, sizes the window, inflates the binding and checks the button for the
 * stored format. It then listens for a change in order to save and close, and the close icon
 * dismisses without saving.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogSetTimerFormateBinding
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

/**
 * The timer-format chooser of the settings card: 12 hours (format 111) or 24 hours (format 110),
 * saved when chosen; the timer overlay formats its time with it.
 */
class TimerFormatChooserDialog(context: Context, theme: Int) : Dialog(context, theme) {
    /**
     * Set in onCreate, and reading it before then throws.
     */
    lateinit var binding: DialogSetTimerFormateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBlockUtils.logAnalyticsEvent("SetTimerFormatDialog", "visit")
        // Full screen width, with the height fitted to the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_set_timer_formate, null, false)
        setContentView(binding.root)
        // Any stored value other than 110 checks the 12-hour button.
        if (SocialXSharePref.getTimerFormat() == 110) binding.secondRadioButton.isChecked = true else binding.radioButton.isChecked = true
        // The listener is attached after the preselection, so checking the stored button saves
        // nothing. Only the second button's id maps to 110, and any other id saves 111.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            SocialXSharePref.setTimerFormat(if (checkedId == binding.secondRadioButton.id) 110 else 111)
            // The dialog closes on the first change.
            dismiss()
        }
        binding.image.setOnClickListener { dismiss() }
    }
}
