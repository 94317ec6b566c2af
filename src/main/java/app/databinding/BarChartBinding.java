/*
 * Abstract binding that keeps a bar chart and a label as public final fields and passes 0 as the
 * base's third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

import databinding.ViewDataBinding;

public abstract class BarChartBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final BarChart chartMonthly;
    public final TextView chartLabel;
    
    static {
        bindingCount = 0;
    }
    
    public BarChartBinding(final Object bindingComponent, final View view, final BarChart chart, final TextView chartLabel) {
        super(bindingComponent, view, 0);
        // The chart argument is stored as chartMonthly.
        this.chartMonthly = chart;
        this.chartLabel = chartLabel;
    }
}
