/*
 * Extends BarChartBinding with a two-entry static ID table and a dirty flag. invalidateAll sets
 * the flag to 1, hasPendingBindings tests it against 0, and executeBindings clears it without
 * updating the chart or the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

public final class BarChartBindingImpl extends BarChartBinding {
    /**
     * Maps 2131362635 to 1 and 2131361976 to 2, and lookups of any other key return 0.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    static {
        (viewIds = new SparseIntArray()).put(2131362635, 1);
        BarChartBindingImpl.viewIds.put(2131361976, 2);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    public BarChartBindingImpl(final Object bindingComponent, final View view, final BarChart barChart, final TextView textView) {
        super(bindingComponent, view, barChart, textView);
    }
}
