// Stand-in for MPAndroidChart (not served): the chart's size and the content area inside its offsets (no zoom).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth, mChartHeight;

    public void setChartDimens(float width, float height) { mChartWidth = width; mChartHeight = height; }
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }
    public RectF getContentRect() { return mContentRect; }
    public void setMaximumScaleX(float xScale) {}
}
