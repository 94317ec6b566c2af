/*
 * Logs an analytics event named for ReferEarnActivity, then calls the activity's onBackPressed, so
 * this button acts like system back.
 */
package app.listeners

import android.view.View
import io.dalberia.socialx.activities.ReferEarnActivity
import io.dalberia.socialx.utils.AppBlockUtils

class BackButtonListener(val activity: ReferEarnActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activityClassName: String = ReferEarnActivity::class.java.name
        AppBlockUtils.logAnalyticsEvent(activityClassName, "ReferEarnActivityBackButtonClick")
        activity.onBackPressed()
    }
}
