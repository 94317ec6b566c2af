// Stand-in for MPAndroidChart (not served): a y axis; its range and limit lines are used, its labels and zero line are not drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    protected int mZeroLineColor = Color.GRAY;

    public void setDrawZeroLine(boolean enabled) {}
    public int getZeroLineColor() { return mZeroLineColor; }
    public void setZeroLineColor(int color) { mZeroLineColor = color; }
}
