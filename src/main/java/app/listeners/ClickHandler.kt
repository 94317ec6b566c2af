/*
 * Routes a click by the type code: 0 calls onBackPressed on a PremiumFlotingActivity target, and
 * any other value clears the saved help-me time on a FocusModeTimeSelectDialog target. A target of
 * the other class makes the cast throw.
 */
package app.listeners

import android.view.View
import app.dialogs.FocusModeTimeSelectDialog
import io.dalberia.socialx.activities.PremiumFlotingActivity
import io.dalberia.socialx.utils.SocialXSharePref

class ClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as PremiumFlotingActivity).onBackPressed()
            else -> {
                (target as FocusModeTimeSelectDialog).apply {
                    SocialXSharePref.HELP_ME_SELECTED_TIME = 0L
                    // While the custom layout is visible, the click returns to panel 0 instead of
                    // dismissing the dialog.
                    if (customLayout!!.visibility == View.VISIBLE) {
                        switchPanel(0)
                    } else
                        dismiss()
                }
            }
        }
    }
}
