package app.listeners

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.willy.ratingbar.BaseRatingBar
import io.dalberia.socialx.activities.RatingCustomFloatingActivity

class RatingChangeListener(
    private val context: Context,
    private val activity: RatingCustomFloatingActivity
) : BaseRatingBar.OnRatingChangeListener {
    private val handler = Handler(Looper.getMainLooper())

    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        // Each rating change posts a runnable, handled one second later on the main looper. A
        // change within that second replaces the one still waiting, so only the last is handled.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            RatingFeedbackRunnable(rating, context, activity),
            1000
        )

    }
}
