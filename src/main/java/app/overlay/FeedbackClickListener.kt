/*
 * Logs an analytics event when the feedback area is tapped, then opens the rating screen.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import android.view.View
import io.dalberia.socialx.activities.RatingCustomFloatingActivity
import io.dalberia.socialx.utils.AppBlockUtils.logAnalyticsEvent

class FeedbackClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        logAnalyticsEvent("count_down_timer", "feedback_button_click")

        val i = Intent(context, RatingCustomFloatingActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a context that is not an activity,
            // such as a service. CLEAR_TASK empties that task first.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(i)
    }
}
