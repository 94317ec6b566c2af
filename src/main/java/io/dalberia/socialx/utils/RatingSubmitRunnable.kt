/*
 * Acts on a submitted rating. It logs the rating to analytics, then sends ratings of 4 or more to
 * an external link after marking feedback as given, and lower ratings to the in-app feedback form.
 * onRate runs on each path.
 */
package io.dalberia.socialx.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import timber.log.Timber

class RatingSubmitRunnable(val rating: Float, val onRate:  () -> Unit, val context: Context) : Runnable {
    override fun run() {
        // The rating is truncated to an integer for both events, so 3.5 is logged as 3.
        AppBlockUtils.logAnalyticsEvent(
            "block_window",
            "_rating_value_" + rating.toInt()
        )
        AppBlockUtils.logCustomEvent("block_window_rating_value", rating.toInt().toString())
        Timber.d("==>> rating $rating")
        // Exactly 4.0 takes this branch, while 3.9 goes to the feedback form.
        if (rating >= 4.0) {
            try {

                onRate()
                SocialXSharePref.FEEDBACK_GIVEN=true

                val uri = Uri.parse("https://telegram.me/sample_channel/store/apps/details?id=io.dalberia.socialx")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_TASK is what allows starting an activity from a context that is not an
                // activity, such as the application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                try {
                    Toast.makeText(SocialXApplication.getAppContext(), R.string.stay_on_focus_provide_feedback_message, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } else {
            onRate()
            AppBlockUtils.openFeedbackForm()
        }

        try {
            // Whichever branch ran, onRate runs again here, and any exception from this call is
            // logged.
            onRate()
        }catch (e: IllegalArgumentException){
            Timber.e(e)
        }catch (e:Exception){
            Timber.e(e)
        }
    }
}
