/*
 * Shows a cancelable, full-width premium message dialog whose single button is handled by
 * PaidOrDismissClickListener, and logs a visit analytics event on each onCreate.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogAppListPremiumMessageBinding
import app.listeners.PaidOrDismissClickListener
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

class PremiumMessageDialog(context: Context, theme: Int) : Dialog(context, theme) {
    private lateinit var binding: DialogAppListPremiumMessageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged before the window check, so the visit is counted even when no content is set.
        AppBlockUtils.logAnalyticsEvent("AppListPremiumMessageDialog", "visit")
        // All setup sits inside this check, and without a window the content is never set and
        // binding stays uninitialized.
        if (getWindow() != null) {
            getWindow()!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setCancelable(true)
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_app_list_premium_message, null, false)
            setContentView(binding.root)
            binding.button.setOnClickListener(PaidOrDismissClickListener(this, 1))
        }
    }
}
