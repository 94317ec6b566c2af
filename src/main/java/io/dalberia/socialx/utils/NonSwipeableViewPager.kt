/*
 * ViewPager that ignores all touch input and animates page changes at a fixed speed, so pages move
 * only when code sets the current item. On construction it uses reflection to swap the pager's
 * private scroller for FixedSpeedScroller. If that fails, the error goes to Crashlytics and the
 * stock scroller stays in use.
 */
package io.dalberia.socialx.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.annotation.Keep
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 *NonSwipeableViewPager View pager
 * for horizontal view switching
 * extends : support[ViewPager]
 */
@Keep
class NonSwipeableViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        setFixedSpeedScroller()
    }

    private fun setFixedSpeedScroller() {
        try {
            val viewpager: Class<*> = ViewPager::class.java
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, FixedSpeedScroller(context, DecelerateInterpolator()))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Returning false here and in onTouchEvent keeps swipes from moving the pager.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false // disable touch
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false // disable touch
    }

    inner class FixedSpeedScroller : Scroller {
        constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Whatever duration the pager asks for is replaced by 350 ms, so every programmatic
            // page switch takes the same time regardless of how far it scrolls.
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }

}
