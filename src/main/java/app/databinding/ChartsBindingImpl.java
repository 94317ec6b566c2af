/*
 * Concrete binding for the chart layout; it binds no expressions and only tracks whether a rebind
 * is pending, through dirtyFlags. invalidateAll sets the flag and calls requestRebind,
 * hasPendingBindings reports it, and executeBindings clears it, each access made under the
 * instance's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ChartsBindingImpl extends ChartsBinding  {

	/**
	 * Static table filled once at class load, pairing eight int keys with the indexes 1 through 8.
	 */
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(2131362534, 1);
		viewIds.put(2131361977, 2);
		viewIds.put(2131362535, 3);
		viewIds.put(2131361978, 4);
		viewIds.put(2131361907, 5);
		viewIds.put(2131362533, 6);
		viewIds.put(2131361976, 7);
		viewIds.put(2131361908, 8);
	}

	/**
	 * Zero means nothing is pending; any other value means a rebind is owed.
	 */
	public long dirtyFlags;

	public ChartsBindingImpl(
			Object _bindingComponent, View _root, TextView titleView, TextView subtitleView,
			BarChart barChart, PieChart pieChart, BarChart secondBarChart,
			MaterialSpinner spinnerFirst, MaterialSpinner spinnerSecond, MaterialSpinner spinnerThird) {
		super(_bindingComponent, _root, titleView, subtitleView, barChart, pieChart, secondBarChart, spinnerFirst, spinnerSecond, spinnerThird);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
    }

}
