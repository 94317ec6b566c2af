// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served): a plain seek bar view. Layouts give its range
// and ticks with framework attributes: android:min, android:max, android:progress and android:entries (the tick
// texts, spread evenly over the range; progress snaps to them). Every progress change, by touch or by
// setProgress, calls onSeeking with the tick text under the thumb.
package com.warkiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class IndicatorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var min = 0f
    private var max = 100f
    private var progress = 0f
    private var tickTexts: List<String> = emptyList()
    private var indicatorFormat: String? = null
    private var listener: OnSeekChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * resources.displayMetrics.density }

    /**
     * This stub reads its range, start and tick texts only from android:min, android:max,
     * android:progress and android:entries. The library's own attributes, such as isb_min,
     * isb_max, isb_progress and isb_tick_texts_array, are not read here, so a layout that sets
     * only those gets a 0 to 100 bar with no ticks.
     */
    init {
        // Attribute ids in ascending order, as obtainStyledAttributes needs them.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.entries, android.R.attr.max, android.R.attr.progress, android.R.attr.min))
        tickTexts = a.getTextArray(0)?.map { it.toString() } ?: emptyList()
        max = a.getFloat(1, max)
        min = a.getFloat(3, min)
        progress = snap(a.getFloat(2, min))
        a.recycle()
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        this.listener = listener
    }

    /** The indicator above the thumb shows this text, with \${TICK_TEXT} and \${PROGRESS} filled in. */
    fun setIndicatorTextFormat(format: String) {
        indicatorFormat = format
        invalidate()
    }

    fun setProgress(progress: Float) = update(progress, false)

    fun getProgress() = progress.roundToInt()

    private fun tickIndex() = if (tickTexts.size < 2) tickTexts.size - 1 else ((progress - min) / (max - min) * (tickTexts.size - 1)).roundToInt()

    private fun snap(value: Float): Float {
        val v = value.coerceIn(min, max)
        if (tickTexts.size < 2) return v
        val step = (max - min) / (tickTexts.size - 1)
        return min + ((v - min) / step).roundToInt() * step
    }

    private fun update(value: Float, fromUser: Boolean) {
        val next = snap(value)
        if (next == progress) return
        progress = next
        invalidate()
        listener?.onSeeking(SeekParams(this).also {
            it.progress = getProgress()
            it.fromUser = fromUser
            it.tickText = tickTexts.getOrElse(tickIndex()) { "" }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val track = (width - paddingLeft - paddingRight - 2 * thumbRadius()).coerceAtLeast(1f)
        update(min + (event.x - paddingLeft - thumbRadius()) / track * (max - min), true)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this)
        }
        return true
    }

    private fun thumbRadius() = 10 * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (4 * thumbRadius() + 3 * paint.textSize).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val r = thumbRadius()
        val left = paddingLeft + r
        val right = width - paddingRight - r
        val y = paddingTop + 2 * r + paint.textSize
        val xOf = { v: Float -> left + (v - min) / (max - min) * (right - left) }
        paint.color = Color.LTGRAY
        paint.strokeWidth = r / 3
        canvas.drawLine(left, y, right, y, paint)
        paint.color = Color.DKGRAY
        canvas.drawLine(left, y, xOf(progress), y, paint)
        tickTexts.forEachIndexed { i, text ->
            val x = if (tickTexts.size < 2) left else left + i * (right - left) / (tickTexts.size - 1)
            canvas.drawCircle(x, y, r / 3, paint)
            canvas.drawText(text, x - paint.measureText(text) / 2, y + 2 * r + paint.textSize, paint)
        }
        canvas.drawCircle(xOf(progress), y, r, paint)
        indicatorFormat?.let {
            val text = it.replace("\${TICK_TEXT}", tickTexts.getOrElse(tickIndex()) { "" }).replace("\${PROGRESS}", getProgress().toString())
            canvas.drawText(text, xOf(progress) - paint.measureText(text) / 2, y - 1.5f * r, paint)
        }
    }
}

interface OnSeekChangeListener {
    fun onSeeking(seekParams: SeekParams)
    fun onStartTrackingTouch(seekBar: IndicatorSeekBar)
    fun onStopTrackingTouch(seekBar: IndicatorSeekBar)
}

/**
 * The library's SeekParams also carries progressFloat and thumbPosition; this stub gives only the
 * seek bar, the rounded progress, fromUser and the tick text.
 */
class SeekParams internal constructor(@JvmField val seekBar: IndicatorSeekBar) {
    @JvmField var progress = 0
    @JvmField var fromUser = false
    @JvmField var tickText = ""
}
