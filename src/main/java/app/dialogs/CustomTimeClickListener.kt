/*
 * Custom time button in the focus time dialog: without subscription or FREE_PREMIUM it opens the
 * premium screen, clears HELP_ME_SELECTED_TIME and closes the dialog.
 */
package app.dialogs

import android.content.Intent
import android.view.View
import io.dalberia.socialx.activities.PremiumFlotingActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

class CustomTimeClickListener(private val dialog: FocusModeTimeSelectDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        AppBlockUtils.logAnalyticsEvent(FocusModeTimeSelectDialog::class.java.simpleName, "FocusModeTimeSelectDialogClick_custom")
        
        if (!SocialXSharePref.subStatus && !SocialXSharePref.FREE_PREMIUM) {
            dialog.activity.startActivity(Intent(dialog.activity, PremiumFlotingActivity::class.java))
            SocialXSharePref.HELP_ME_SELECTED_TIME = 0L
            dialog.dismiss()
        } else {
            // switchPanel treats any value other than 0 as the custom panel, so 8 hides the
            // presets and shows the custom layout.
            dialog.switchPanel(8)
        }
    }
}
