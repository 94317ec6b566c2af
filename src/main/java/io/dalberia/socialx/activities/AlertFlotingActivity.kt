package io.dalberia.socialx.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.TwoButtonBinding
import app.listeners.AlertFloatingBackListener
import app.listeners.AlertFloatingClickListener
import io.dalberia.socialx.R

/**
 * A floating alert with the extras "alertTitle", "alertMessage" and "alertType": 1 and 2 are the
 * focus-mode confirmations, 3 is "the internet is off" (to the Wi-Fi settings). OK acts on the
 * type, cancel closes.
 */
class AlertFlotingActivity : AppCompatActivity() {
    lateinit var binding: TwoButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_alert_floting, null, false)
        setContentView(binding.root)
        binding.headerText.text = intent.getStringExtra("alertTitle")
        binding.bodyText.text = intent.getStringExtra("alertMessage")
        binding.primaryButton.setOnClickListener(AlertFloatingClickListener(this))
        binding.secondaryButton.setOnClickListener(AlertFloatingBackListener(this))
    }

    override fun onBackPressed() {
        finish()
    }
}
