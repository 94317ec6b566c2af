// Stand-in for MPAndroidChart (not served): a pie chart view; draws plain slices in the data set colours
// around the hole, their values, the hole and the centre text; no entry labels or transparent circle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    protected boolean mUsePercentValues, mDrawHole = true, mDrawCenterText = true;
    protected int mHoleColor = Color.WHITE, mCenterTextColor = Color.BLACK;
    protected float mHoleRadiusPercent = 50f, mRotationAngle = 270f;
    protected CharSequence mCenterText = "";
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public void setHoleColor(int color) { mHoleColor = color; }
    /**
     * The transparent circle setters here and the radius one below do nothing, unlike
     * MPAndroidChart, which draws a translucent ring around the hole.
     */
    public void setTransparentCircleColor(int color) {}
    public void setTransparentCircleAlpha(int alpha) {}
    public void setCenterTextColor(int color) { mCenterTextColor = color; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public void setTransparentCircleRadius(float percent) {}
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; invalidate(); }
    public void setRotationAngle(float angle) { mRotationAngle = angle; }
    /**
     * Ignored, so touch never rotates this chart, while MPAndroidChart lets the user turn the pie
     * by dragging when enabled.
     */
    public void setRotationEnabled(boolean enabled) {}
    /**
     * Entry label colour, size and slice text are ignored because this stub draws no entry labels,
     * unlike MPAndroidChart.
     */
    public void setEntryLabelColor(int color) {}
    public void setEntryLabelTextSize(float size) {}
    public void setDrawSliceText(boolean enabled) {}

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.restrainViewPort(mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset);
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f, cx = content.centerX(), cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        IPieDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        float total = 0f;
        if (set != null) for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        float angle = mRotationAngle;
        Path hole = new Path();
        if (mDrawHole) hole.addCircle(cx, cy, radius * mHoleRadiusPercent / 100f, Path.Direction.CW);
        for (int i = 0; set != null && total > 0f && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(e.getValue()) / total * mAnimator.getPhaseY();
            mPaint.setColor(set.getColor(i));
            canvas.save();
            canvas.clipOutPath(hole);
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            canvas.restore();
            double mid = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(mid) * radius * 0.8f, ty = cy + (float) Math.sin(mid) * radius * 0.8f;
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter().getPieLabel(mUsePercentValues ? e.getValue() / total * 100f : e.getValue(), e);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize());
                mPaint.setTypeface(set.getValueTypeface());
                canvas.drawText(text, tx - mPaint.measureText(text) / 2f, ty, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0 && radius > 0f) {
            mPaint.setColor(mCenterTextColor);
            mPaint.setTypeface(null);
            mPaint.setTextSize(Utils.convertDpToPixel(12f));
            int width = (int) (radius * (mDrawHole ? mHoleRadiusPercent / 100f : 1f) * 1.4f);
            StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), mPaint, Math.max(1, width))
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
