// Stand-in for MPAndroidChart (not served): the data sets a chart shows, with their common range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMax, mYMin, mXMax, mXMin;

    public ChartData(List<T> dataSets) { mDataSets = dataSets; notifyDataChanged(); }

    /**
     * Only the overall range is kept here; MPAndroidChart also tracks separate left and right axis
     * ranges, read through getYMin(AxisDependency) and getYMax(AxisDependency).
     */
    public void notifyDataChanged() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        if (mDataSets == null) return;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin()); mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin()); mYMax = Math.max(mYMax, set.getYMax());
        }
    }

    public List<T> getDataSets() { return mDataSets; }
    public T getDataSetByIndex(int index) { return mDataSets == null || index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }
    public int getDataSetCount() { return mDataSets == null ? 0 : mDataSets.size(); }
    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }

    public void setValueTextSize(float size) { for (T set : mDataSets) set.setValueTextSize(size); }
    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }
}
