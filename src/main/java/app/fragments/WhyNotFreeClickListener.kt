/*
 * Logs an event and shows a non-cancelable dialog explaining why the app isn't free, stored on the
 * fragment. It expects the fragment to be attached, since its context is force-unwrapped.
 */
package app.fragments

import android.view.View
import app.dialogs.WhyNotFreeDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils

class WhyNotFreeClickListener(
    private val fragment: PremiumFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppBlockUtils.logAnalyticsEvent(
            "PremiumFragment",
            "PremiumFragment_txt_why_not_free"
        )
        fragment.dialog = WhyNotFreeDialog(fragment.context!!, R.style.AppCompatAlertDialogStyle).apply {
            setCancelable(false)
            show()
        }
    }
}
