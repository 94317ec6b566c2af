/*
 * Preset handler: logs the click, stores 15 in HELP_ME_SELECTED_TIME, replacing any earlier custom
 * value, and closes the time dialog.
 */
package app.dialogs

import android.view.View
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

class SelectTime15ClickListener(private val dialog: FocusModeTimeSelectDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        AppBlockUtils.logAnalyticsEvent(FocusModeTimeSelectDialog::class.java.simpleName, "FocusModeTimeSelectDialogClick_15")
        SocialXSharePref.HELP_ME_SELECTED_TIME = 15L
        dialog.dismiss()
    }
}
