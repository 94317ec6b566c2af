// Stand-in for MPAndroidChart (not served): draws the x axis labels under the content area, one per granularity step.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler; mXAxis = xAxis; mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        RectF content = mViewPortHandler.getContentRect();
        float step = Math.max(mXAxis.getGranularity(), 0.001f);
        // Labels go at each granularity step from the rounded-up minimum; MPAndroidChart uses axis
        // entries computed from the label count.
        for (float x = (float) Math.ceil(mXAxis.mAxisMinimum); x <= mXAxis.mAxisMaximum; x += step) {
            float[] p = {x, 0f};
            mTrans.pointValuesToPixel(p);
            if (p[0] < content.left || p[0] > content.right) continue;
            drawLabel(c, mXAxis.getValueFormatter().getAxisLabel(x, mXAxis), p[0], content.bottom + mAxisLabelPaint.getTextSize() / 2f, new MPPointF(0.5f, 0f), 0f);
        }
    }

    /**
     * angleDegrees is ignored; MPAndroidChart rotates the label by it.
     */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        float width = mAxisLabelPaint.measureText(formattedLabel);
        float height = mAxisLabelPaint.descent() - mAxisLabelPaint.ascent();
        c.drawText(formattedLabel, x - width * anchor.x, y - height * anchor.y - mAxisLabelPaint.ascent(), mAxisLabelPaint);
    }
}
