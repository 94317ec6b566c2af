/*
 * Handles the custom-time option on the focus-mode floating screen. It logs the click, then either
 * reveals the custom entry or turns the user away.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.FocusModeFloatingActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

class FocusModeCustomTimeClickListener(val activity: FocusModeFloatingActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        AppBlockUtils.logAnalyticsEvent(
            FocusModeFloatingActivity::class.java.name,
            "focus_mode_time_custom_time_click_widget"
        )
        // Custom times need a subscription or free premium. Those users stay on this screen,
        // switched to the custom-time entry.
        if (SocialXSharePref.subStatus || SocialXSharePref.FREE_PREMIUM) {
            // FocusModeZeroTimeListener passes View.VISIBLE to the same method to go back from the
            // custom input.
            activity.setViewMode(View.GONE)
        } else {
            // Other users see a toast, the shared selected time is cleared to 0, and the screen
            // closes.
            Toast.makeText(activity, R.string.premium_only_toast, Toast.LENGTH_SHORT).show()
            SocialXSharePref.HELP_ME_SELECTED_TIME = 0
            activity.onBackPressed()
        }
    }
}
