/*
 * Handles the second preset on the focus-mode floating screen. It stores 30 minutes as the
 * selected time, closes the screen and opens the floating alert as type 1.
 * AlertFloatingClickListener then chains that alert into the second confirmation.
 */
package app.listeners

import android.content.Intent
import android.view.View
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.activities.AlertFlotingActivity
import io.dalberia.socialx.activities.FocusModeFloatingActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref

class FocusModeTimeTwoClickListener(val activity: FocusModeFloatingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppBlockUtils.logAnalyticsEvent(FocusModeFloatingActivity::class.java.name,"focus_mode_time_2_click_widget")
        SocialXSharePref.HELP_ME_SELECTED_TIME = 30
        activity.onBackPressed()
        val applicationContext =SocialXApplication.getAppContext()
        val intent = Intent(applicationContext, AlertFlotingActivity::class.java)
        // NEW_TASK is needed because the start uses the application context; CLEAR_TASK leaves the
        // alert alone in its task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(
            "alertTitle",
            activity.getString(R.string.widget_helpme_firast_alert_title)
        )
        intent.putExtra(
            "alertMessage",
            activity.getString(R.string.widget_helpme_firast_alert_desc)
        )
        // Type 1 marks this as the first of the two help-me confirmations.
        intent.putExtra("alertType", 1)
        applicationContext.startActivity(intent)
    }
}
