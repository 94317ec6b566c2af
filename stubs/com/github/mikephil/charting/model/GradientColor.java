// Stand-in for MPAndroidChart (not served): a bar's vertical gradient, start (top) to end (bottom) colour.
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int mStartColor, mEndColor;

    public GradientColor(int startColor, int endColor) { mStartColor = startColor; mEndColor = endColor; }

    public int getStartColor() { return mStartColor; }
    public int getEndColor() { return mEndColor; }
}
