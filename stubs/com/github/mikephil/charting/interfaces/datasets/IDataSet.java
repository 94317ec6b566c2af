// Stand-in for MPAndroidChart (not served): what the charts read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

/**
 * Declares only what these charts read; MPAndroidChart's IDataSet has many more members.
 */
public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    int getColor(int index);
    GradientColor getGradientColor(int index);
    void setValueFormatter(ValueFormatter f);
    ValueFormatter getValueFormatter();
    void setValueTextColor(int color);
    int getValueTextColor();
    void setValueTextSize(float size);
    float getValueTextSize();
    void setValueTypeface(Typeface tf);
    Typeface getValueTypeface();
    boolean isDrawValuesEnabled();
}
