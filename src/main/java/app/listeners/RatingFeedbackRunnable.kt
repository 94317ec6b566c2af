/*
 * Acts on a settled star rating. It logs the rating as an analytics event and a custom event, then
 * opens a store link for ratings of 4 or more, or the feedback form for lower ones. Finally it
 * closes the rating activity.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.RatingCustomFloatingActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

class RatingFeedbackRunnable(
    val rating: Float,
    private val context: Context,
    private val activity: RatingCustomFloatingActivity
) : Runnable {
    override fun run() {
        // The event name carries the truncated rating, so 4.5 is logged as _rating_value_4.
        AppBlockUtils.logAnalyticsEvent(
            "AppListFragment",
            "_rating_value_${rating.toInt()}"
        )

        AppBlockUtils.logCustomEvent("AppListFragment_rating_value", rating.toInt().toString())

        // The comparison uses the unrounded rating, so 3.9 logs as 3 and goes to the feedback
        // form.
        if (rating >= 4) {
            // The flag is set before the launch, so it stays true even when no activity can open
            // the link.
            SocialXSharePref.FEEDBACK_GIVEN = true
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://telegram.me/example_channel/store/apps/details?id=io.dalberia.socialx"
                )
            )
            try {
                context.startActivity(intent)
            } catch (noUrl: ActivityNotFoundException) {
                try {
                    Toast.makeText(activity, R.string.no_browser, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } else
            AppBlockUtils.openFeedbackForm()

        try {
            activity.onBackPressed()
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
