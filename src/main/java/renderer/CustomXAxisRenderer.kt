package renderer

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/** X axis labels over several lines: each "\n" in a label starts a new line under the last. */
class CustomXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(c: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        val lineHeight = mAxisLabelPaint.descent() - mAxisLabelPaint.ascent()
        formattedLabel.split("\n").forEachIndexed { i, line ->
            super.drawLabel(c, line.trim(), x, y + i * lineHeight, anchor, angleDegrees)
        }
    }
}
