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
    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        // Each rating change posts its own runnable, handled one second later on the main looper.
        // None are cancelled.
        Handler(Looper.getMainLooper()).postDelayed(
            RatingFeedbackRunnable(rating, context, activity),
            1000
        )

    }
}
