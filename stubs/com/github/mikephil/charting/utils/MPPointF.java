// Stand-in for MPAndroidChart (not served): a point, here a label's anchor (0..1 of its width and height).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) { this.x = x; this.y = y; }
}
