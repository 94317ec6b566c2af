/*
 * Shows the past week's usage as a bar chart of minutes per day, with a dashed white limit line at
 * the average and a text label giving that average and its share of 240 minutes. onViewCreated
 * fetches the weekly times and dates from UsageStatsHelper, resets any earlier chart state, and
 * calls setData to build the bars and date labels. It then adds the limit line and styles the
 * axes. The average is kept in averageUsageTime, and half of it is written to SocialXSharePref.
 * twoDigitRemainingTimeOrZero turns the average into the readable duration shown in the label.
 */
package app.fragments

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import android.content.Context
import android.graphics.DashPathEffect
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.BarChartBinding
import io.dalberia.socialx.R
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.utils.UsageStatsHelper
import charts.ChartXAxisRenderer
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class UsageDetailsFragment : Fragment() {
    private lateinit var bindings: BarChartBinding
    /**
     * Set from the weekly usage in onViewCreated before it is read; it is nullable only because it
     * has no value before the view exists.
     */
    private var averageUsageTime: Long? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_usage_details, container, false)
        return bindings.root
    }

    override fun onResume() {
        super.onResume()
        // Marks the usage-limit screen as seen every time the fragment resumes, not only the first
        // time it is shown.
        SocialXSharePref.IS_USAGE_LIMIT_SEEN = true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppBlockUtils.logAnalyticsEvent("UsageDetailsFragment", "UsageDetailsFragment_visit")

        // timeArray holds milliseconds per day and dateArray the matching days; setData indexes
        // both by the same position.
        val (timeArray, dateArray) = UsageStatsHelper.getWeeklyUsage(requireContext())

        // Resets zoom and drops any data sets and axis formatter left from an earlier chart state,
        // so the rebuild starts from an empty chart; clear() also nulls the chart data, which
        // sends setData down its create branch.
        bindings.chartMonthly.fitScreen()

        val oldData = bindings.chartMonthly.data

        if (oldData != null) {
            oldData.dataSets?.clear()
            oldData.notifyDataChanged()
        }

        val xAxis = bindings.chartMonthly.xAxis
        xAxis.valueFormatter = DefaultAxisValueFormatter(xAxis.mDecimals)

        bindings.chartMonthly.notifyDataSetChanged()
        bindings.chartMonthly.clear()
        bindings.chartMonthly.invalidate()

        bindings.chartMonthly.setDrawValueAboveBar(true)
        bindings.chartMonthly.setMaxVisibleValueCount(60)
        bindings.chartMonthly.setPinchZoom(false)

        bindings.chartMonthly.setDrawGridBackground(false)
        bindings.chartMonthly.axisRight.isEnabled = false
        bindings.chartMonthly.axisLeft.isEnabled = false
        bindings.chartMonthly.legend.isEnabled = false
        bindings.chartMonthly.description.isEnabled = false


        setData(timeArray, dateArray)

        // Integer average in milliseconds, truncated: days of 3,000,000, 4,000,000 and 4,000,001
        // ms average to 3,666,667 ms.
        averageUsageTime = timeArray.sum() / timeArray.size
        // Stores half the average, so an average of 3,600,000 ms (one hour) stores 1,800,000.
        SocialXSharePref.USER_AVERAGE_USAGE_TIME = averageUsageTime!! / 2
        val duration = averageUsageTime!!
        // The line's y position is the average in whole minutes, the same unit as the bar heights
        // from setData, so it lines up with the bars; an average of 3,666,667 ms sits at 61.
        val limitLine = LimitLine(
            TimeUnit.MILLISECONDS.toMinutes(duration).toFloat(),
            AppBlockUtils.formatDuration(110, duration)
        )
        limitLine.setLineWidth(4f)
        limitLine.enableDashedLine(10f, 10f, 0f)
        limitLine.labelPosition = (LimitLine.LimitLabelPosition.RIGHT_TOP)
        limitLine.setTextSize(10f)
        limitLine.textColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        limitLine.lineColor = ContextCompat.getColor(requireContext(), android.R.color.white)

        val leftAxis = bindings.chartMonthly.axisLeft

        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)

        leftAxis.textColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.axisLineColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.zeroLineColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.limitLines.clear()

        leftAxis.addLimitLine(limitLine)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setDrawLimitLinesBehindData(false)
        leftAxis.setDrawZeroLine(false)

        // Turns the left axis back on after its labels, line and grid were switched off above, so
        // its limit line can be drawn, over the bars since drawing behind data is off.
        bindings.chartMonthly.axisLeft.isEnabled = true

        // Replaces the default x-axis renderer with one built on the chart's own viewport handler,
        // x axis and left-axis transformer.
        bindings.chartMonthly.setXAxisRenderer(
            ChartXAxisRenderer(
                bindings.chartMonthly.viewPortHandler, bindings.chartMonthly.xAxis,
                bindings.chartMonthly.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )

        // Leaves room below the plot for the date labels, which can span two lines after the comma
        // split in setData.
        bindings.chartMonthly.extraBottomOffset = 25f
        bindings.chartMonthly.isScaleYEnabled = false
        bindings.chartMonthly.isScaleXEnabled = false
        bindings.chartMonthly.legend.isEnabled = false
        bindings.chartMonthly.isDoubleTapToZoomEnabled = false

        // Caps zoom and the visible range at seven x units, one per day of the weekly data;
        // scaling and double-tap zoom are already off.
        bindings.chartMonthly.viewPortHandler.setMaximumScaleX(7f)
        bindings.chartMonthly.setDrawValueAboveBar(true)
        bindings.chartMonthly.setVisibleXRangeMaximum(7f)

        bindings.chartMonthly.notifyDataSetChanged()
        bindings.chartMonthly.invalidate()

        // Copied into a local val so the null check can smart-cast it; after the assignment above
        // it is never null here.
        val localAverageUsageTime = averageUsageTime

        if (localAverageUsageTime != null) {
            val averagePrefix = getString(R.string.usage_details_average_prefix)
            val remainingTime = twoDigitRemainingTimeOrZero(requireContext(), localAverageUsageTime)
            val minutesLabel = getString(R.string.usage_details_average_suffix)
            val percentagePrefix = getString(R.string.usage_details_percentage_prefix)
            // Average usage as a percentage of 240 minutes
            val averageUsePercentageOfLimit =
                (TimeUnit.MILLISECONDS.toMinutes(localAverageUsageTime).toFloat() / 240 * 100).roundToInt()

            val labelPercentage = getString(R.string.usage_details_percentage_suffix)

            // Joins the prefix, duration and minutes suffix, a blank line, then the percentage
            // prefix, number, % and suffix; an average of 90 minutes shows 01, the hour label and
            // 30, then 38%, since 90 / 240 * 100 = 37.5 rounds up.
            val mainLabel = averagePrefix.plus(" ").plus(remainingTime).plus(" ")
                .plus(minutesLabel).plus("\n \n")
                .plus(percentagePrefix).plus(" ").plus(averageUsePercentageOfLimit)
                .plus("% ").plus(labelPercentage)

            bindings.chartLabel.text = mainLabel
        }

    }

    /** Formats a duration as two-digit hours and minutes, or only minutes when under an hour. */
    private fun twoDigitRemainingTimeOrZero(context: Context, millis: Long): String {
        // Whole hours by truncating division, then the leftover minutes: 5,400,000 ms gives 1 hour
        // and 1,800,000 ms left, which is 30 minutes.
        val hours = (millis / 3600000).toInt()
        val minutes = (millis - 3600000 * hours).toInt() / 60000
        // Two-digit padding is used only by the hour branches; the under-an-hour branch uses the
        // unpadded minutes, so 300,000 ms reads 5 plus the minutes label.
        val hoursText = if (hours < 10) "0$hours" else "$hours"
        val minutesText = if (minutes < 10) "0$minutes" else "$minutes"
        return if (hours != 0) {
            // Exactly one hour takes the singular hour label, and two or more take the plural,
            // e.g. 7,500,000 ms gives 02, the hours label, 05 and the minutes label.
            if (hours != 1) {
                val hoursLabel = context.getString(R.string.hours_label)
                val minutesLabel = context.getString(R.string.minutes_after_hours_label)
                "$hoursText $hoursLabel $minutesText $minutesLabel"
            } else {
                val hourLabel = context.getString(R.string.hour_label)
                val minutesLabel = context.getString(R.string.minutes_after_hours_label)
                "$hoursText $hourLabel $minutesText $minutesLabel"
            }
        } else {
            "$minutes " + context.getString(R.string.minutes_label)
        }
    }

    /**
     * usageMillis must hold at least as many entries as dateArray; bar x is the day index, y is
     * whole minutes.
     */
    private fun setData(usageMillis: ArrayList<Long>, dateArray: MutableList<Date>) {


        val values = ArrayList<BarEntry>()
        val labelValues = ArrayList<String>()

        // count is both the index into usageMillis and the bar's x value, so bar i and label i
        // describe the same day.
        for ((count, date) in dateArray.withIndex()) {
            val duration = usageMillis[count]
            // toMinutes truncates, so 119,999 ms becomes a 1-minute bar.
            val time = TimeUnit.MILLISECONDS.toMinutes(duration).toFloat()
            values.add(BarEntry(count.toFloat(), time))
            val milliSeconds: Long = date.time
            val cal = Calendar.getInstance(Locale.ENGLISH)
            cal.timeInMillis = milliSeconds
            // The date becomes dd/MM/yyyy text for AppBlockUtils.formatDate; each comma in its
            // result is followed by a line break so the label can wrap.
            val dateAsString = DateFormat.format("dd/MM/yyyy", cal).toString()
            labelValues.add(
                AppBlockUtils.formatDate(dateAsString).replace(",", ",\n")
            )
        }


        val chart = bindings.chartMonthly
        // With an existing data set, only the first set's values and value colour are swapped; the
        // x formatter, gradient and animation from the create branch are left as they were.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val set1 =
                chart.data.getDataSetByIndex(0) as BarDataSet
            set1.values = values
            set1.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()

        } else {
            val set1 = BarDataSet(values, "")
            set1.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            // Value text colour is set, but the numbers are not drawn on the bars.
            set1.setDrawValues(false)

            set1.gradientColors = UsageStatsHelper.getColorPairs(requireContext())

            val dataSets = java.util.ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            // Each bar fills 90% of the 1-unit spacing between day indexes, leaving a 0.1 gap.
            data.barWidth = 0.90f

            chart.data = data

            // Maps x index i to labelValues[i]; with granularity 1 only whole indexes get a label.
            val formatter = IndexAxisValueFormatter(labelValues)
            val xAxis = chart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f // only intervals of 1 day
            xAxis.isGranularityEnabled = true
            // Up to seven labels, one per day of the week.
            xAxis.labelCount = 7
            xAxis.valueFormatter = formatter
            xAxis.textColor = ContextCompat.getColor(requireContext(), android.R.color.white)

            val animator = chart.animator
            val easingFunction = Easing.Linear
            // Bars grow from zero over one second, only when the data set is newly built.
            animator.animateY(1000, easingFunction)
        }
    }
}
