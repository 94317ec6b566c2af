package io.dalberia.socialx.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DialogFocusModeTimeSelectBinding
import app.listeners.FocusModeCustomTimeClickListener
import app.listeners.FocusModeCustomTimeSubmitListener
import app.listeners.FocusModeTimeOneClickListener
import app.listeners.FocusModeTimeTwoClickListener
import app.listeners.FocusModeZeroTimeListener
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication

/**
 * The focus-mode widget's floating time picker: 15 or 30 minutes, or a custom 10 to 120 (premium);
 * a chosen time goes on to the two confirmations (AlertFlotingActivity).
 */
class FocusModeFloatingActivity : AppCompatActivity() {
    lateinit var binding: DialogFocusModeTimeSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFocusModeTimeSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViewMode(View.VISIBLE)
        binding.button15.setOnClickListener(FocusModeTimeOneClickListener(this))
        binding.button30.setOnClickListener(FocusModeTimeTwoClickListener(this))
        binding.customButton.setOnClickListener(FocusModeCustomTimeClickListener(this))
        binding.submit.setOnClickListener(FocusModeCustomTimeSubmitListener(this))
        binding.close.setOnClickListener(FocusModeZeroTimeListener(this))
    }

    /** The preset times take this visibility (0 shown, 8 gone) and the custom-time entry the other. */
    fun setViewMode(mode: Int) {
        binding.presetLayout.visibility = mode
        binding.customLayout.visibility = if (mode == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** The first confirmation, for a custom time (the preset buttons open it themselves). */
    fun showFirstAlert() {
        val context = SocialXApplication.getAppContext()
        val intent = Intent(context, AlertFlotingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("alertTitle", getString(R.string.widget_helpme_firast_alert_title))
        intent.putExtra("alertMessage", getString(R.string.widget_helpme_firast_alert_desc))
        intent.putExtra("alertType", 1)
        context.startActivity(intent)
    }

    override fun onBackPressed() {
        finish()
    }
}
