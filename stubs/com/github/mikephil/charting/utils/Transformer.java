// Stand-in for MPAndroidChart (not served): maps chart values to pixels of the content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXChartMin, mDeltaX = 1f, mYChartMin, mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        // A zero range counts as 1 here; MPAndroidChart sets that scale to 0 instead.
        mXChartMin = xChartMin; mDeltaX = deltaX == 0f ? 1f : deltaX; mDeltaY = deltaY == 0f ? 1f : deltaY; mYChartMin = yChartMin;
    }

    public void pointValuesToPixel(float[] pts) {
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = r.left + (pts[i] - mXChartMin) / mDeltaX * r.width();
            pts[i + 1] = r.bottom - (pts[i + 1] - mYChartMin) / mDeltaY * r.height();
        }
    }
}
