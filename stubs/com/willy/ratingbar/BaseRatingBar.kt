// Stand-in for SimpleRatingBar (com.willy.ratingbar, not served): a plain row of stars. Layouts may set
// android:numStars, android:rating and android:stepSize. A rating change, in code or by a touch, calls the
// OnRatingChangeListener.
package com.willy.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

open class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    private var numStars = 5
    private var stepSize = 1f
    private var fromUser = false
    private var listener: OnRatingChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var rating = 0f
        set(value) {
            val next = (ceil(value.coerceIn(0f, numStars.toFloat()) / stepSize) * stepSize).coerceAtMost(numStars.toFloat())
            if (next == field) return
            field = next
            invalidate()
            listener?.onRatingChange(this, next, fromUser)
        }

    /**
     * This stub reads only android:numStars, android:rating and android:stepSize. The library's
     * srb_numStars, srb_rating and srb_stepSize attributes are ignored here, so a layout using
     * only those gets five empty stars.
     */
    init {
        // Attribute ids in ascending order, as obtainStyledAttributes needs them.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.numStars, android.R.attr.rating, android.R.attr.stepSize))
        numStars = a.getInt(0, numStars).coerceAtLeast(1)
        stepSize = a.getFloat(2, stepSize).coerceAtLeast(0.01f)
        rating = a.getFloat(1, 0f)
        a.recycle()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        fromUser = true
        rating = (event.x - paddingLeft) / starSize()
        fromUser = false
        if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
        return true
    }

    override fun performClick() = super.performClick()

    private fun starSize() = ((width - paddingLeft - paddingRight).toFloat() / numStars).coerceAtLeast(1f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val star = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(star * numStars + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(star + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val size = starSize()
        val outer = size * 0.45f
        for (i in 0 until numStars) {
            val cx = paddingLeft + size * (i + 0.5f)
            val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
            val star = Path()
            for (p in 0 until 10) {
                val radius = if (p % 2 == 0) outer else outer * 0.45f
                val angle = Math.PI / 5 * p - Math.PI / 2
                val x = cx + (radius * cos(angle)).toFloat()
                val y = cy + (radius * sin(angle)).toFloat()
                if (p == 0) star.moveTo(x, y) else star.lineTo(x, y)
            }
            star.close()
            paint.color = if (i < rating) Color.rgb(255, 179, 0) else Color.LTGRAY
            canvas.drawPath(star, paint)
        }
    }
}

/**
 * Nothing is added to BaseRatingBar here, so stars change at once, without the library's rotating
 * animation.
 */
open class RotationRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseRatingBar(context, attrs)
