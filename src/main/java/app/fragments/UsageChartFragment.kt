/*
 * Draws three usage charts on one screen: a ring chart of today's spent time against an allowance,
 * a bar chart of daily spent time as a percentage of a limit, and a bar chart of foreground
 * minutes for each of seven days. Each chart reads one of the three package fields, and the
 * str_social string is a sentinel that selects the all-apps figures instead of one package.
 * onViewCreated sets all three fields to that sentinel, draws the charts and fills the spinners,
 * whose listeners receive this fragment and a package list kept in the same order as the shown
 * labels. Every update method clears its chart, restyles it, rebuilds the data and adds a limit
 * line, so it can be called again after a selection changes.
 */
package app.fragments

import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

import charts.ChartXAxisRenderer
import charts.LimitValueFormatter
import app.databinding.ChartsBinding
import io.dalberia.socialx.R
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.AppWiseSpent
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.UsageStatsHelper

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Data comes from AppDatabase rows and from UsageStatsManager, and every drawing method needs a
 * live view because it reads bindings and calls requireContext().
 */
class UsageChartFragment : Fragment() {

    /**
     * Package shown by chartWeekly; the str_social value means the total across apps rather than a
     * package name.
     */
    var weeklyPackage: String = ""
    /**
     * Package shown by chartOneDay, with the same sentinel rule.
     */
    var dailyPackage: String = ""
    /**
     * Package shown by chartMonthly; the sentinel switches the data source to
     * UsageStatsHelper.getWeeklyUsage.
     */
    var monthlyPackage: String = ""

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * no update method may run before the view exists.
     */
    lateinit var bindings: ChartsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        bindings = ChartsBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppBlockUtils.logAnalyticsEvent(UsageChartFragment::class.java.name, "visitHomeFragment")

        // All three fields start at the sentinel so the first draw of each chart takes its
        // all-apps branch.
        weeklyPackage = getString(R.string.str_social)
        dailyPackage = getString(R.string.str_social)
        monthlyPackage = getString(R.string.str_social)

        updateDailyChart()
        updateWeeklyChart()
        setupAppSelectors()
        updateMonthlyChart()
        // appNames and appPackages are parallel lists: index 0 is the sentinel in both, and each
        // later index pairs an app label with its package, so a spinner position maps directly
        // into appPackages.
        val appNames = arrayListOf<String>()
        val appPackages = arrayListOf<String>()

        appNames.add(getString(R.string.str_social))
        appPackages.add(getString(R.string.str_social))

        // Unlike setupAppSelectors, this list comes from getSpentList rather than from today's
        // rows only.
        val spentRows: List<AppWiseSpent> = AppDatabase.getDatabase().appWiseSpentDao().getSpentList()
        for (data in spentRows) {
            appNames.add(AppBlockUtils.getAppLabel( requireContext(),data.appPackageName!!))
            appPackages.add(data.appPackageName!!)
        }

        bindings.spinnerFirst.setItems(appNames)

        bindings.spinnerFirst.setOnItemSelectedListener(UsageStatsPackageSpinnerListener(this, appPackages))
        bindings.spinnerFirst.setOnNothingSelectedListener(NothingSelectedListener())

        updateDailyChart()
        updateWeeklyChart()
        setupAppSelectors()
    }


    /**
     * Gets a pair of lists aligned by index, with time in milliseconds first and the day's Date
     * second, then turns each index into one bar whose height is whole minutes.
     */
    fun updateMonthlyChart() {
        val usageStats: Pair<ArrayList<Long>, ArrayList<Date>>
        if (monthlyPackage == getString(R.string.str_social)) {
            usageStats = UsageStatsHelper.getWeeklyUsage(requireContext())
        } else {
            usageStats = getLastSevenDaysUsage(monthlyPackage)
        }

        // fitScreen resets any zoom or scroll left from an earlier call before the new data is
        // set.
        bindings.chartMonthly.fitScreen()

        val chartData = bindings.chartMonthly.data
        if (chartData != null) {
            chartData.dataSets?.clear()
            chartData.notifyDataChanged()
        }

        val xAxis = bindings.chartMonthly.getXAxis()
        // Puts back a plain numeric formatter so the index labels from the previous data are not
        // applied to the cleared chart; a new IndexAxisValueFormatter is set further down.
        xAxis.valueFormatter = DefaultAxisValueFormatter(xAxis.mDecimals)
        bindings.chartMonthly.notifyDataSetChanged()

        // clear() drops the chart's data, so the data check below finds none and a fresh
        // BarDataSet is built on each call.
        bindings.chartMonthly.clear()
        bindings.chartMonthly.invalidate()
        bindings.chartMonthly.setDrawValueAboveBar(true)
        bindings.chartMonthly.setMaxVisibleValueCount(60)
        bindings.chartMonthly.setPinchZoom(false)
        bindings.chartMonthly.setDrawGridBackground(false)
        // Both y axes start hidden; the left axis is turned back on near the end so its limit line
        // can be drawn.
        bindings.chartMonthly.axisRight.isEnabled = false
        bindings.chartMonthly.axisLeft.isEnabled = false
        bindings.chartMonthly.legend.isEnabled = false
        bindings.chartMonthly.description.isEnabled = false

        // Set data
        val barChart = bindings.chartMonthly
        val values = usageStats.first
        val formattedDates = usageStats.second

        // The loop walks the dates and reads values at the same index, so both lists must be the
        // same length. For example, values[2] = 5,400,000 ms gives the bar BarEntry(2f, 90f).
        val entries = ArrayList<BarEntry>()
        val xLabels = ArrayList<String>()
        var i = 0
        for (date in formattedDates) {
            val x = i.toFloat()
            val y = TimeUnit.MILLISECONDS.toMinutes(values[i]).toFloat()
            entries.add(BarEntry(x, y))

            val dateLong = date.time // Get the date as Long
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.timeInMillis = dateLong
            // The date is formatted as dd/MM/yyyy before AppBlockUtils.formatDate, and every comma
            // in the result is followed by a newline so the label wraps onto two lines.
            val formattedDate = DateFormat.format("dd/MM/yyyy", calendar).toString()

            xLabels.add(AppBlockUtils.formatDate(formattedDate).replace(",", ",\n"))
            i++
        }

        // subtitleView is shown only when there are no bars to draw.
        if (entries.size > 0) {
            bindings.subtitleView.visibility = View.GONE
        } else {
            bindings.subtitleView.visibility = View.VISIBLE
        }

        // Update path: swaps the entries into the existing data set and notifies the set, the data
        // and the chart in that order so the new values are rendered.
        if (barChart.data != null && barChart.data.dataSetCount > 0) {
            val updatebarDataSet = barChart.data.getDataSetByIndex(0) as BarDataSet
            updatebarDataSet.values = entries // Update the existing entries
            updatebarDataSet.notifyDataSetChanged() // Notify the data set that it has changed
            updatebarDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            barChart.data.notifyDataChanged() // Notify the chart data that it has changed
            barChart.notifyDataSetChanged() // Refresh the chart
        } else {

            // Values are not drawn on the bars, and the bars are filled from the gradient pairs
            // that UsageStatsHelper returns.
            val barDataSet = BarDataSet(entries, "")
            barDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            barDataSet.setDrawValues(false)
            barDataSet.gradientColors = UsageStatsHelper.getColorPairs(requireContext());
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(barDataSet)

            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            // With bars one x unit apart, a width of 0.9 leaves a 0.1 gap between neighbouring
            // bars.
            data.barWidth = 0.9f
            barChart.setData(data)


            // IndexAxisValueFormatter shows xLabels[i] at x = i, and granularity 1 keeps labels at
            // whole indexes so each bar gets exactly its own date.
            val xAxisFormatter = IndexAxisValueFormatter(xLabels)

            val xAxis = barChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            xAxis.isGranularityEnabled = true
            xAxis.labelCount = 7
            xAxis.valueFormatter = xAxisFormatter


            xAxis.textColor = ContextCompat.getColor(
                requireContext(), android.R.color.white

            )

            // Animate the bars upwards
            barChart.animateY(1000, Easing.Linear)

        }

        // Calculate and set the average
        var sum:Long = 0
        for (value in values) {
            sum += value
        }
        val averageDays = sum / values.size
        val averageValue = TimeUnit.MILLISECONDS.toMinutes(averageDays).toFloat()
        // The label text is formatted from the millisecond average, while the line is placed at
        // the minute value.
        val avgduration = AppBlockUtils.formatDuration(110, averageDays)
        val limitLine = LimitLine(averageValue, avgduration)
        limitLine.setLineWidth(4f)
        limitLine.enableDashedLine(10f, 10f, 0f)
        limitLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        limitLine.setTextSize(10f)

        limitLine.lineColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        limitLine.textColor = ContextCompat.getColor(requireContext(), android.R.color.white)


        val leftAxis = barChart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)

        leftAxis.zeroLineColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.textColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.axisLineColor = ContextCompat.getColor(requireContext(), android.R.color.white)

        // Old limit lines are removed first so that repeated calls do not stack one average line
        // per call.
        leftAxis.limitLines.clear()
        leftAxis.addLimitLine(limitLine)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setDrawLimitLinesBehindData(false)


        // Labels, grid lines and the axis line stay off, so enabling the axis only lets the
        // average limit line be drawn.
        bindings.chartMonthly.axisLeft.isEnabled = true
        bindings.chartMonthly.setXAxisRenderer(
            ChartXAxisRenderer(
                bindings.chartMonthly.viewPortHandler,
                bindings.chartMonthly.getXAxis(),
                bindings.chartMonthly.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
            )
        )
        bindings.chartMonthly.setExtraBottomOffset(25.0f)
        bindings.chartMonthly.setScaleYEnabled(false)
        bindings.chartMonthly.setScaleXEnabled(false)
        bindings.chartMonthly.getLegend().isEnabled = false
        bindings.chartMonthly.setDoubleTapToZoomEnabled(false)
        // A maximum x scale of 7 and a visible range of 7 show at most seven bars at once, and
        // moveViewToX(xMax) scrolls to the last index, which is the newest day.
        bindings.chartMonthly.getViewPortHandler().setMaximumScaleX(7.0f)
        bindings.chartMonthly.setDrawValueAboveBar(true)

        bindings.chartMonthly.setVisibleXRangeMaximum(7f)
        val target = bindings.chartMonthly.barData.xMax
        bindings.chartMonthly.moveViewToX(target)
        bindings.chartMonthly.notifyDataSetChanged()
        bindings.chartMonthly.invalidate()
    }

    // Foreground time of the package for each of the last seven days
    private fun getLastSevenDaysUsage(packageName: String): Pair<ArrayList<Long>, ArrayList<Date>> {
        val usageStatsManager = requireContext().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val totals = ArrayList<Long>()
        val days = ArrayList<Date>()
        // Builds seven calendar days, midnight to midnight, as the stored daily rows are. i = 7 is
        // the day seven days back and i = 1 is yesterday. days is filled oldest first, matching
        // totals.
        for (i in 7 downTo 1) {
            val start = Calendar.getInstance()
            start.add(Calendar.DAY_OF_MONTH, -i)
            start.set(Calendar.HOUR_OF_DAY, 0)
            start.set(Calendar.MINUTE, 0)
            start.set(Calendar.SECOND, 0)
            start.set(Calendar.MILLISECOND, 0)
            val startTime = start.time.time
            days.add(start.time)
            // The clone gives the day's end as start plus one day without moving start, whose Date
            // has already been added to days.
            val end = start.clone() as Calendar
            end.add(Calendar.DAY_OF_MONTH, 1)
            // Every entry returned for the package is summed, so a day with no entries adds a
            // total of 0.
            val stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime, end.time.time)
            val packageStats = stats.filter { it.packageName == packageName }
            var total = 0L
            for (stat in packageStats) {
                total += stat.totalTimeInForeground
            }
            totals.add(total)
        }
        return Pair(totals, days)
    }

    /**
     * Builds a two-slice ring: the spent percentage and the remainder up to 100. The centre text
     * shows the spent duration and the allowance.
     */
    fun updateDailyChart() {
        val chartData = bindings.chartOneDay.data

        if (chartData != null) {
            chartData.dataSets?.clear()
            chartData.notifyDataChanged()
        }

        bindings.chartOneDay.clear()
        bindings.chartOneDay.invalidate()
        // With percent values and PercentFormatter, each slice is labelled as its share of the
        // sum. The two entries always add up to 100, so the labels equal percentage and 100 -
        // percentage.
        bindings.chartOneDay.setUsePercentValues(true)
        bindings.chartOneDay.description.isEnabled = false
        bindings.chartOneDay.setExtraLeftOffset(5f)
        bindings.chartOneDay.setExtraTopOffset(10f)
        bindings.chartOneDay.setExtraRightOffset(5f)
        bindings.chartOneDay.setExtraBottomOffset(5f)


        bindings.chartOneDay.setDragDecelerationFrictionCoef(0.95f)
        bindings.chartOneDay.setDrawHoleEnabled(true)
        bindings.chartOneDay.setHoleColor(ContextCompat.getColor(requireContext(), R.color.white_color))
        bindings.chartOneDay.setTransparentCircleColor(ContextCompat.getColor(requireContext(), R.color.white_color))
        bindings.chartOneDay.setTransparentCircleAlpha(110)
        bindings.chartOneDay.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.white_color))
        bindings.chartOneDay.setHoleRadius(90f)
        bindings.chartOneDay.setTransparentCircleRadius(61f)
        bindings.chartOneDay.setDrawCenterText(true)
        // This later call overrides the white hole colour set above, leaving the hole transparent.
        bindings.chartOneDay.setHoleColor(Color.TRANSPARENT)
        // -90 degrees equals 270, which places the start of the first slice, the spent one, at the
        // top.
        bindings.chartOneDay.setRotationAngle(-90f)
        bindings.chartOneDay.setRotationEnabled(false)
        bindings.chartOneDay.setHighlightPerTapEnabled(false)

        // Animate the slices upwards
        bindings.chartOneDay.animateY(1400, Easing.EaseInOutQuad)

        bindings.chartOneDay.getLegend().isEnabled = false

        bindings.chartOneDay.setEntryLabelColor(Color.WHITE)
        bindings.chartOneDay.setEntryLabelTextSize(12f)
        bindings.chartOneDay.setDrawSliceText(false)

        // Set data
        val pieChart = bindings.chartOneDay

        val entries = ArrayList<PieEntry>()
        var percentage = 0

        var totalSpent = 0L
        var dailyLimit = 0L
        // All-apps case: today's total spent is divided by getTodayUsageHours(). Adding 0.5 before
        // toInt rounds non-negative values half up, so 5 over 8 gives 62.5 + 0.5 = 63.
        if (dailyPackage == getString(R.string.str_social)) {
            val spent = AppDatabase.getDatabase().appWiseSpentDao().getTotalSpent(AppBlockUtils.getCurrentDateString())
            percentage = ((spent.toDouble() / AppBlockUtils.getTodayUsageHours()) * 100 + 0.5).toInt()
            totalSpent = spent
            dailyLimit = AppBlockUtils.getTodayUsageHours().toLong()
            Timber.d("percentage==>> $percentage")
        } else {
            // Per-package case: if several rows come back, the last one decides the figures. A
            // limit of 0 falls back to today's allowance minus the spent total of all apps. With
            // no rows, all three values stay 0 and the ring shows 0 spent and 100 remaining.
            for (data in AppDatabase.getDatabase().appWiseSpentDao().getSpentForPackageOnDate(dailyPackage, AppBlockUtils.getCurrentDateString())) {
                totalSpent = data.appTotalSpent!!
                dailyLimit = if (data.appDailyLimit != 0L) {
                    data.appDailyLimit!!
                } else {
                    AppBlockUtils.getTodayUsageHours() - AppDatabase.getDatabase().appWiseSpentDao().getTotalSpent(AppBlockUtils.getCurrentDateString())
                }
                percentage = ((totalSpent.toDouble() / dailyLimit) * 100 + 0.5).toInt()
            }
        }

        // The cap keeps the remaining slice, 100 - percentage, from going below zero when usage
        // exceeds the allowance.
        if (percentage >= 100) {
            percentage = 100
        }

        Timber.d("**==>>$percentage")
        val label = getString((R.string.str_spent_so_far)) + " - " + AppBlockUtils.formatDuration(110, totalSpent)
        entries.add(PieEntry(percentage.toFloat(), label))

        val remainingLabel = getString((R.string.str_allowed_so_far)) + " - " + AppBlockUtils.formatDuration(110, dailyLimit)
        entries.add(PieEntry((100 - percentage).toFloat(), remainingLabel))

        val spentSoFar = AppBlockUtils.formatDuration(110, totalSpent)
        val dailyusage = getString((R.string.str_todayallow_spent))
        val todayLimit = AppBlockUtils.formatDuration(110, dailyLimit)

        val centerText = Html.fromHtml(
          "<font color=#29B6F6><b><big><big>$spentSoFar</big></big></b></font>" +
                  "<font color=#cccccc><br /><small>$dailyusage</small>" +
                  "<br /><small>$todayLimit</small></font>"
            )
        bindings.chartOneDay.setCenterText(centerText)
        // The data set label is never shown because the legend is disabled above.
        val dataSet = PieDataSet(entries, "Your Social media Usage")

        // Set the slice colors
        val colors = ArrayList<Int>()
        // Colours are applied in entry order, so the first colour fills the spent slice and the
        // second fills the remaining slice.
        colors.add(ContextCompat.getColor(requireContext(), R.color.white_color))
        colors.add(ContextCompat.getColor(requireContext(), R.color.primary_color))
        dataSet.colors = colors


        // Attach the data set
        val data = PieData(dataSet)
        val dataSets = data.dataSets

        // Show the values as percentages of the chart
        val percentFormatter = PercentFormatter(pieChart)
        for (set in dataSets) {
            set.setValueFormatter(percentFormatter)
        }
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        for (set in data.dataSets) {
            // Clears any value typeface so the chart's default one is used.
            set.setValueTypeface(null)
        }
        pieChart.data = data

        // Undo all highlights
        pieChart.highlightValues(null)
        pieChart.invalidate()
        bindings.chartOneDay.notifyDataSetChanged()
        bindings.chartOneDay.invalidate()
    }

    /**
     * Draws one bar per stored date as a percentage of a limit. The y axis is fixed at 0..110 and
     * a limit line sits at 100, so a bar reaching that line used exactly the limit.
     */
    fun updateWeeklyChart() {
        bindings.chartWeekly.fitScreen()

        val chartData = bindings.chartWeekly.data
        if (chartData != null) {
            chartData.dataSets?.clear()
            chartData.notifyDataChanged()
        }

        val xAxis = bindings.chartWeekly.getXAxis()
        xAxis.valueFormatter = DefaultAxisValueFormatter(xAxis.mDecimals)
        bindings.chartWeekly.notifyDataSetChanged()

        bindings.chartWeekly.clear()
        bindings.chartWeekly.invalidate()
        bindings.chartWeekly.setDrawValueAboveBar(true)
        bindings.chartWeekly.setMaxVisibleValueCount(60)
        bindings.chartWeekly.setPinchZoom(false)
        bindings.chartWeekly.setDrawGridBackground(false)
        bindings.chartWeekly.axisRight.isEnabled = false
        bindings.chartWeekly.legend.isEnabled = false
        bindings.chartWeekly.description.isEnabled = false

        // Set data
        val barChart = bindings.chartWeekly
        var limit: Long = 0
        val entries = ArrayList<BarEntry>()
        val xLabels = ArrayList<String>()
        if (weeklyPackage == getString(R.string.str_social)) {

            // One getTotalSpent query runs per date, and every date is divided by today's
            // getTodayUsageHours() value rather than that day's own.
            val last7DaysData = AppDatabase.getDatabase().appWiseSpentDao().getSpentDates()
            var i = 0
            for (date in last7DaysData) {
                val x = i.toFloat()
                val totalSpent = AppDatabase.getDatabase().appWiseSpentDao().getTotalSpent(date)
                val percentage = ((totalSpent.toDouble() / AppBlockUtils.getTodayUsageHours()) * 100 + 0.5).toInt()
                Timber.d("percentage==>> $percentage")
                entries.add( BarEntry(x, percentage.toFloat()))
                xLabels.add(AppBlockUtils.formatDate(date).replace(",", ",\n"))
                i++
            }
            // The same limit feeds LimitValueFormatter and the text of the limit line.
            limit = AppBlockUtils.getTodayUsageHours().toLong()
        } else {
            // Expects at least one row for this package today, since spentToday[0] throws
            // otherwise. setupAppSelectors builds the weekly and daily picker lists from today's
            // rows, so packages chosen there have one.
            val spentToday = AppDatabase.getDatabase().appWiseSpentDao().getSpentForPackageOnDate(weeklyPackage, AppBlockUtils.getCurrentDateString())
            val dailyLimit = spentToday[0].appDailyLimit
            // A stored limit of 0 means none was set, so the limit becomes today's allowance minus
            // what all apps have spent today.
            limit = if (dailyLimit != 0L) {
                spentToday[0].appDailyLimit!!
            } else {
                val spent = AppBlockUtils.getTodayUsageHours().toLong()
                val getSpent = AppDatabase.getDatabase().appWiseSpentDao().getTotalSpent(AppBlockUtils.getCurrentDateString());
                val spentSoFar = spent-getSpent
                spentSoFar
            }

            val rows: List<AppWiseSpent> = AppDatabase.getDatabase().appWiseSpentDao()
                .getSpentByPackage(weeklyPackage)
            var i = 0
            for (data in rows) {
                val x = i.toFloat()
                val totalSpent = data.appTotalSpent!!

                // Every day of this package is divided by the same limit. For example, 30 spent
                // against a limit of 60 gives 50.0 + 0.5, which becomes 50.
                val percentage = ((totalSpent.toDouble() / limit) * 100 + 0.5).toInt()
                Timber.d("percentage==>> $percentage")
                entries.add(
                    BarEntry(
                        x,
                        percentage.toFloat()
                    )
                )
                xLabels.add(AppBlockUtils.formatDate(data.date!!).replace(",", ",\n"))
                i++
            }
        }


        // titleView is shown only when there are no bars to draw.
        if (entries.size > 0) {
            bindings.titleView.visibility = View.GONE
        } else {
            bindings.titleView.visibility = View.VISIBLE
        }

        if (barChart.data != null && barChart.data.dataSetCount > 0) {
            val updatebarDataSet = barChart.data.getDataSetByIndex(0) as BarDataSet
            updatebarDataSet.values = entries // Update the existing entries
            updatebarDataSet.notifyDataSetChanged() // Notify the data set that it has changed
            // The formatter is replaced on each update so it carries the limit computed on this
            // call.
            updatebarDataSet.valueFormatter = LimitValueFormatter(limit)
            updatebarDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            barChart.data.notifyDataChanged() // Notify the chart data that it has changed
            barChart.notifyDataSetChanged() // Refresh the chart
        } else {

            val barDataSet = BarDataSet(entries, "")
            barDataSet.valueFormatter = LimitValueFormatter(limit)
            barDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            barDataSet.setDrawValues(false)
            barDataSet.gradientColors = UsageStatsHelper.getColorPairs(requireContext());
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(barDataSet)

            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            data.barWidth = 0.9f
            barChart.setData(data)

            val xAxisFormatter = IndexAxisValueFormatter(xLabels)

            val xAxis = barChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            xAxis.isGranularityEnabled = true
            xAxis.labelCount = 7
            xAxis.valueFormatter = xAxisFormatter


            xAxis.textColor = ContextCompat.getColor(
                requireContext(), android.R.color.white

            )
        }
        val totalDuration = AppBlockUtils.formatDuration(110, limit)
        // The line is placed at 100 because the bar heights are percentages of limit, and its
        // label shows limit as a duration.
        val limitLine = LimitLine(100f, totalDuration)
        limitLine.setLineWidth(4f)
        limitLine.lineColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        limitLine.textColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        limitLine.enableDashedLine(10f, 10f, 0f)
        limitLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        limitLine.setTextSize(10f)

        val leftAxis = bindings.chartWeekly.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)
        leftAxis.zeroLineColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.textColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        leftAxis.axisLineColor = ContextCompat.getColor(requireContext(), android.R.color.white)



        // Fix the axis range to 0..110
        leftAxis.axisMaximum = 110f
        leftAxis.axisMinimum = 0f
        // Old limit lines are cleared so that each call leaves exactly one limit line.
        leftAxis.limitLines.clear()
        leftAxis.addLimitLine(limitLine)


        bindings.chartWeekly.setXAxisRenderer(
            ChartXAxisRenderer(
                bindings.chartWeekly.viewPortHandler,
                bindings.chartWeekly.getXAxis(),
                bindings.chartWeekly.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
            )
        )
        bindings.chartWeekly.setExtraBottomOffset(25.0f)
        bindings.chartWeekly.setScaleYEnabled(false)
        bindings.chartWeekly.setScaleXEnabled(false)
        bindings.chartWeekly.getLegend().isEnabled = false
        bindings.chartWeekly.setDoubleTapToZoomEnabled(false)
        bindings.chartWeekly.getViewPortHandler().setMaximumScaleX(7.0f)
        bindings.chartWeekly.setDrawValueAboveBar(true)
        // Shows at most seven bars, and moving to xMax scrolls to the last stored date.
        bindings.chartWeekly.setVisibleXRangeMaximum(7f)

        val target = bindings.chartWeekly.barData.xMax
        bindings.chartWeekly.moveViewToX(target)
        bindings.chartWeekly.notifyDataSetChanged()
        bindings.chartWeekly.invalidate()
    }

    /**
     * Builds one label list and one package list from today's rows only, skipping rows with no
     * package name, so both lists stay parallel. spinnerThird and spinnerSecond share these same
     * lists, and index 0 is always the all-apps sentinel.
     */
    fun setupAppSelectors() {
        val appNames = arrayListOf<String>()
        val appPackages = arrayListOf<String>()

        appNames.add(getString(R.string.str_social))
        appPackages.add(getString(R.string.str_social))
        val rows: List<AppWiseSpent> = AppDatabase.getDatabase().appWiseSpentDao().getSpentForDate(AppBlockUtils.getCurrentDateString())
        for (data in rows) {
            if (data.appPackageName != null) {
                appNames.add(AppBlockUtils.getAppLabel(requireContext(),data.appPackageName!!))
                appPackages.add(data.appPackageName!!)
            }
        }
        bindings.spinnerThird.setItems(appNames)


        bindings.spinnerThird.setOnItemSelectedListener(WeeklyPackageSpinnerListener(this, appPackages))
        bindings.spinnerThird.setOnNothingSelectedListener(NothingSelectedListener())
        bindings.spinnerSecond.setItems(appNames)
        bindings.spinnerSecond.setOnItemSelectedListener(DailyPackageSpinnerListener(this, appPackages))
        bindings.spinnerSecond.setOnNothingSelectedListener(NothingSelectedListener())
    }
}
