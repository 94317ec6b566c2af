// Stand-in for MPAndroidChart (not served): a bar chart view; draws plain bars (data set colour or
// gradient), their values, the left axis' limit lines and the x labels through its XAxisRenderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends Chart<BarData> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected boolean mDrawValueAboveBar = true;
    protected boolean mScaleXEnabled = true, mScaleYEnabled = true, mDoubleTapToZoomEnabled = true;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE, mViewX = -Float.MAX_VALUE;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public BarData getBarData() { return mData; }
    /**
     * The argument is ignored and the left axis' transformer comes back for either side, unlike
     * MPAndroidChart, which returns the right axis' transformer for AxisDependency.RIGHT; the
     * right axis is never drawn here.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) { return mLeftAxisTransformer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; invalidate(); }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    /**
     * Does nothing, unlike MPAndroidChart, which stops drawing values once more entries than this
     * count are visible; here values show whenever the data set enables them.
     */
    public void setMaxVisibleValueCount(int count) {}
    /**
     * Pinch zoom and the grid background are ignored here, while MPAndroidChart scales both axes
     * with two fingers and fills the grid area.
     */
    public void setPinchZoom(boolean enabled) {}
    public void setDrawGridBackground(boolean enabled) {}
    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    /** At most this many x units show; moveViewToX picks which. */
    public void setVisibleXRangeMaximum(float maxXRange) { mVisibleXRangeMaximum = maxXRange; invalidate(); }
    public void moveViewToX(float xValue) { mViewX = xValue; invalidate(); }
    public void fitScreen() { mViewX = -Float.MAX_VALUE; invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) return;
        float labelSpace = mXAxis.isEnabled() ? mXAxis.getTextSize() * 3f : 0f;
        mViewPortHandler.restrainViewPort(mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset + labelSpace);
        RectF content = mViewPortHandler.getContentRect();
        float half = mData.getBarWidth() / 2f, xMin = mData.getXMin() - half, xMax = mData.getXMax() + half;
        float range = Math.min(mVisibleXRangeMaximum, xMax - xMin);
        float start = Math.max(xMin, Math.min(mViewX, xMax - range));
        mXAxis.calculate(start, start + range);
        float yMax = mData.getYMax();
        for (LimitLine l : mAxisLeft.getLimitLines()) yMax = Math.max(yMax, l.getLimit());
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), yMax * 1.1f);
        mLeftAxisTransformer.prepareMatrixValuePx(start, range, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMinimum);

        canvas.save();
        canvas.clipRect(content);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] p = {e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, 0f};
                mLeftAxisTransformer.pointValuesToPixel(p);
                GradientColor g = set.getGradientColor(i);
                mPaint.setShader(g == null ? null : new LinearGradient(0, p[1], 0, p[3], g.getStartColor(), g.getEndColor(), Shader.TileMode.CLAMP));
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(p[0], Math.min(p[1], p[3]), p[2], Math.max(p[1], p[3]), mPaint);
                mPaint.setShader(null);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(set.getValueTextSize());
                    mPaint.setTypeface(set.getValueTypeface());
                    String text = set.getValueFormatter().getBarLabel(e);
                    float y = mDrawValueAboveBar ? p[1] - mPaint.descent() : p[1] - mPaint.ascent();
                    canvas.drawText(text, (p[0] + p[2] - mPaint.measureText(text)) / 2f, y, mPaint);
                }
            }
        }
        canvas.restore();
        if (mAxisLeft.isEnabled()) for (LimitLine l : mAxisLeft.getLimitLines()) drawLimitLine(canvas, l, content);
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    private void drawLimitLine(Canvas canvas, LimitLine l, RectF content) {
        float[] p = {0f, l.getLimit()};
        mLeftAxisTransformer.pointValuesToPixel(p);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(l.getLineColor());
        mPaint.setStrokeWidth(l.getLineWidth());
        mPaint.setPathEffect(l.getDashPathEffect());
        canvas.drawLine(content.left, p[1], content.right, p[1], mPaint);
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(l.getTextColor());
        mPaint.setTextSize(l.getTextSize());
        mPaint.setTypeface(null);
        if (l.getLabel() != null) canvas.drawText(l.getLabel(), content.right - mPaint.measureText(l.getLabel()), p[1] - l.getLineWidth() - mPaint.descent(), mPaint);
    }
}
