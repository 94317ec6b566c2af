/*
 * Holds typed references to the views of one inflated layout: two text views, two bar charts, a
 * pie chart and three MaterialSpinner drop-downs, all assigned once in the constructor and exposed
 * as final fields. The static inflate method is the entry point: DataBindingUtil builds the
 * concrete binding for R.layout.fragment_home, and callers then read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import com.jaredrummler.materialspinner.MaterialSpinner;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class ChartsBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final BarChart chartMonthly;
	@NonNull
	public final PieChart chartOneDay;
	@NonNull
	public final BarChart chartWeekly;
	@NonNull
	public final MaterialSpinner spinnerFirst;
	@NonNull
	public final MaterialSpinner spinnerSecond;
	@NonNull
	public final MaterialSpinner spinnerThird;

	/**
	 * Arguments are positional. The first BarChart becomes chartMonthly, the PieChart becomes
	 * chartOneDay and the second BarChart becomes chartWeekly, so swapping the two bar charts at a
	 * call site swaps the fields without any compile error.
	 */
	public ChartsBinding(
			Object _bindingComponent, View _root, TextView titleView, TextView subtitleView,
			BarChart barChart, PieChart pieChart, BarChart secondBarChart,
			MaterialSpinner spinnerFirst, MaterialSpinner spinnerSecond, MaterialSpinner spinnerThird) {
		super(_bindingComponent, _root, 0);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.chartMonthly = barChart;
		this.chartOneDay = pieChart;
		this.chartWeekly = secondBarChart;
		this.spinnerFirst = spinnerFirst;
		this.spinnerSecond = spinnerSecond;
		this.spinnerThird = spinnerThird;
	}

	public static ChartsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
	}
}
