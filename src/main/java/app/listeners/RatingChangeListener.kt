package app.listeners

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.willy.ratingbar.a_2
import io.dalberia.socialx.activities.RatingCustomFloatingActivity

class RatingChangeListener(
    private val context: Context,
    private val activity: RatingCustomFloatingActivity
) : a_2.a_3 {
    override fun a(rating: Float) {
        // Each rating change posts its own runnable, handled one second later on the main looper.
        // None are cancelled.
        Handler(Looper.getMainLooper()).postDelayed(
            RatingFeedbackRunnable(rating, context, activity),
            1000
        )

    }
}
