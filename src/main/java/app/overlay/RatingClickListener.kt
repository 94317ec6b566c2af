/*
 * Records an analytics event for the timer click, then opens the rating screen in a fresh task,
 * which a non-activity context also needs.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import android.view.View
import io.dalberia.socialx.activities.RatingCustomFloatingActivity
import io.dalberia.socialx.utils.AppBlockUtils

/**
 * Logs the timer click and opens the rating screen.
 */
class RatingClickListener(val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        AppBlockUtils.logAnalyticsEvent("count_down_timer", "timer_click")
        val intentRating = Intent(context, RatingCustomFloatingActivity::class.java)
        intentRating.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intentRating)
    }
}
