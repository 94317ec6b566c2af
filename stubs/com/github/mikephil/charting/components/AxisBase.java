// Stand-in for MPAndroidChart (not served): what both axes have: formatter, granularity, range, limit lines; grid and axis line are not drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public int mDecimals;
    public float mAxisMinimum, mAxisMaximum;
    protected ValueFormatter mAxisValueFormatter;
    protected int mLabelCount = 6, mGridColor = Color.GRAY, mAxisLineColor = Color.GRAY;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled, mDrawLabels = true, mCustomAxisMin, mCustomAxisMax;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();

    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) mAxisValueFormatter = new DefaultAxisValueFormatter(mDecimals);
        return mAxisValueFormatter;
    }
    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
    public int getLabelCount() { return mLabelCount; }
    public void setLabelCount(int count) { mLabelCount = count; }
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }
    public boolean isGranularityEnabled() { return mGranularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    /**
     * Grid lines, the axis line, dashes and limit line order are ignored here; MPAndroidChart
     * draws and honours them.
     */
    public void setDrawGridLines(boolean enabled) {}
    public void setDrawAxisLine(boolean enabled) {}
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {}
    public void setDrawLimitLinesBehindData(boolean enabled) {}
    public void addLimitLine(LimitLine l) { mLimitLines.add(l); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }

    /** Sets the range from the data where no custom minimum or maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        // Nothing pads or widens the range here, unlike MPAndroidChart, which adds axis spacing
        // and widens a zero range by one each way.
        if (!mCustomAxisMin) mAxisMinimum = dataMin;
        if (!mCustomAxisMax) mAxisMaximum = dataMax;
    }
}
