/*
 * Supplies data for usage charts: a fixed palette of gradient colour pairs, and the daily
 * foreground time of the apps listed in AppBlockUtils.socialAppPackages over the last seven full
 * days. UsageStatsManager returns no stats without usage-access permission. The two lists from
 * getWeeklyUsage line up index by index, pairing a day's start date with its total.
 */
package io.dalberia.socialx.utils

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.model.GradientColor
import io.dalberia.socialx.R
import java.util.Calendar
import java.util.Date

object UsageStatsHelper {
/**
 * Returns ten GradientColor pairs, light colour first and dark second, in a fixed order from the
 * colorBarChartOne to the colorBarChartTen resources. A given index therefore yields the same pair
 * on every call.
 */
fun getColorPairs(context: Context): ArrayList<GradientColor> {
    val colorLightPurple =
        ContextCompat.getColor(context, R.color.colorBarChartOneLight)
    val colorDarkPurple =
        ContextCompat.getColor(context, R.color.colorBarChartOneDark)

    val colorLightRed =
        ContextCompat.getColor(context, R.color.colorBarChartTwoLight)
    val colorDarkRed =
        ContextCompat.getColor(context, R.color.colorBarChartTwoDark)

    val colorLightGray =
        ContextCompat.getColor(context, R.color.colorBarChartThreeLight)
    val colorDarkGray =
        ContextCompat.getColor(context, R.color.colorBarChartThreeDark)

    val colorLightPink =
        ContextCompat.getColor(context, R.color.colorBarChartFourLight)
    val colorDarkPink =
        ContextCompat.getColor(context, R.color.colorBarChartFourDark)

    val colorLightBlue =
        ContextCompat.getColor(context, R.color.colorBarChartFiveLight)
    val colorDarkBlue =
        ContextCompat.getColor(context, R.color.colorBarChartFiveDark)

    val colorLightBrown =
        ContextCompat.getColor(context, R.color.colorBarChartSixLight)
    val colorDarkBrown =
        ContextCompat.getColor(context, R.color.colorBarChartSixDark)

    val colorLightGreen =
        ContextCompat.getColor(context, R.color.colorBarChartSevenLight)
    val colorDarkGreen =
        ContextCompat.getColor(context, R.color.colorBarChartSevenDark)

    val colorLightOrange =
        ContextCompat.getColor(context, R.color.colorBarChartEightLight)
    val colorDarkOrange =
        ContextCompat.getColor(context, R.color.colorBarChartEightDark)

    val colorLightDarkBlue =
        ContextCompat.getColor(context, R.color.colorBarChartNineLight)
    val colorDarkDarkBlue =
        ContextCompat.getColor(context, R.color.colorBarChartNineDark)

    val colorLightRed2 =
        ContextCompat.getColor(context, R.color.colorBarChartTenLight)
    val colorDarkRed2 =
        ContextCompat.getColor(context, R.color.colorBarChartTenDark)

    val colorPairsArrayList = ArrayList<GradientColor>()
    colorPairsArrayList.add(GradientColor(colorLightPurple, colorDarkPurple))
    colorPairsArrayList.add(GradientColor(colorLightRed, colorDarkRed))
    colorPairsArrayList.add(GradientColor(colorLightGray, colorDarkGray))
    colorPairsArrayList.add(GradientColor(colorLightPink, colorDarkPink))
    colorPairsArrayList.add(GradientColor(colorLightBlue, colorDarkBlue))
    colorPairsArrayList.add(GradientColor(colorLightBrown, colorDarkBrown))
    colorPairsArrayList.add(GradientColor(colorLightGreen, colorDarkGreen))
    colorPairsArrayList.add(GradientColor(colorLightOrange, colorDarkOrange))
    colorPairsArrayList.add(GradientColor(colorLightDarkBlue, colorDarkDarkBlue))
    colorPairsArrayList.add(GradientColor(colorLightRed2, colorDarkRed2))

    return colorPairsArrayList
}


/**
 * Builds seven day buckets, oldest first, and leaves today out: if today is the 10th, i = 7 gives
 * the 3rd and i = 1 gives the 9th. Each day's total is the sum, in milliseconds, of
 * totalTimeInForeground over the returned stats whose package is in the social list.
 */
fun getWeeklyUsage(context: Context): Pair<ArrayList<Long>, ArrayList<Date>> {
    val usageStatsManager =
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val socialMediaApps = AppBlockUtils.socialAppPackages

     val totalDuration = ArrayList<Long>()
     val dateItem = ArrayList<Date>()

    for (i in 7 downTo 1) {
        // Calendar days, midnight to midnight, as the app's daily records are.
        val startCalendar = Calendar.getInstance().apply {
            add(Calendar.DATE, -i)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val start = startCalendar.time.time
        // The stored date is the bucket's midnight start, the label for the value at the same
        // index in totalDuration.
        dateItem.add(startCalendar.time)
        // End is computed on a copy one calendar day later. It lands on the next midnight even on
        // 23- or 25-hour daylight-saving days, and startCalendar itself is left unchanged.
        val end = (startCalendar.clone() as Calendar).apply { add(Calendar.DATE, 1) }.time.time

        val queryUsageStats = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            start,
            end
        )

        // Packages not in the list are dropped. A day with no matching stats sums to 0, so each of
        // the seven days still gets an entry.
        val filteredUsageStats = queryUsageStats.filter { socialMediaApps.contains(it.packageName) }
        totalDuration.add(filteredUsageStats.sumOf { it.totalTimeInForeground })

    }
    return Pair(totalDuration,dateItem)
}
}
