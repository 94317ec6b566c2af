/*
 * Turns each rating change into a delayed submission. A RatingSubmitRunnable is posted to the main
 * thread one second later, for user and programmatic changes alike, and earlier posts are not
 * cancelled.
 */
package io.dalberia.socialx.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.willy.ratingbar.BaseRatingBar
import timber.log.Timber

class RatingBarListener(val onRate: () -> Unit, val context: Context) : BaseRatingBar.OnRatingChangeListener {
    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        try {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(RatingSubmitRunnable(rating,onRate,context), 1000)
        }catch (e:Exception){
            Timber.e(e)
        }
    }
}
