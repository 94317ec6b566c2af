package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import io.dalberia.socialx.utils.materialspinner.MaterialSpinner;

/**
 * Two bar charts, a pie chart, two text views and three spinners. Passes 0 local fields.
 */
public abstract class ChartsBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;

	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final BarChart barChart;
	@NonNull
	public final PieChart pieChart;
	@NonNull
	public final BarChart secondBarChart;
	@NonNull
	public final MaterialSpinner spinnerFirst;
	@NonNull
	public final MaterialSpinner spinnerSecond;
	@NonNull
	public final MaterialSpinner spinnerThird;

	/**
	 * barChart and secondBarChart, the two text views, and the three spinners differ only by
	 * position. Passing them out of order still compiles.
	 */
	public ChartsBinding(
			Object _bindingComponent, View _root, TextView titleView, TextView subtitleView,
			BarChart barChart, PieChart pieChart, BarChart secondBarChart,
			MaterialSpinner spinnerFirst, MaterialSpinner spinnerSecond, MaterialSpinner spinnerThird) {
		super(_bindingComponent, _root, 0);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.barChart = barChart;
		this.pieChart = pieChart;
		this.secondBarChart = secondBarChart;
		this.spinnerFirst = spinnerFirst;
		this.spinnerSecond = spinnerSecond;
		this.spinnerThird = spinnerThird;
	}

}
