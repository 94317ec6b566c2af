/*
 * Preset handler: logs the click, stores 30 in HELP_ME_SELECTED_TIME, replacing any earlier custom
 * value, and closes the time dialog.
 */
package app.dialogs

import android.view.View
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

class SelectTime30ClickListener(private val dialog: FocusModeTimeSelectDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        AppBlockUtils.logAnalyticsEvent(FocusModeTimeSelectDialog::class.java.simpleName, "FocusModeTimeSelectDialogClick_30")
        SocialXSharePref.HELP_ME_SELECTED_TIME = 30L
        dialog.dismiss()
    }
}
