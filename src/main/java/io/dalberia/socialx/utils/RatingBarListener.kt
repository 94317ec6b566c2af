package io.dalberia.socialx.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.willy.ratingbar.a_2.a_3
import timber.log.Timber

class RatingBarListener(val onRate: () -> Unit, val context: Context) : a_3 {
    override fun a(rating: Float) {
        try {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(RatingSubmitRunnable(rating,onRate,context), 1000)
        }catch (e:Exception){
            Timber.e(e)
        }
    }
}
