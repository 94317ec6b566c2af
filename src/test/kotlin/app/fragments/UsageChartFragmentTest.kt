/*
 * Robolectric tests for the charts tab and for UsageStatsHelper.getWeeklyUsage. Three sources of
 * data meet here: per-day rows stored in the app database by F3TestSupport.row, daily records
 * added to the shadowed UsageStatsManager by systemUsage, and the usage allowances in
 * SocialXSharePref. The pie shows today's share of the allowance, and chartWeekly shows a bar per
 * stored day as a percentage of it. chartMonthly shows the system's last seven days in minutes,
 * counting only tracked apps. The three spinners switch the charts from all apps to one.
 */
package app.fragments

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import app.fragments.F3TestSupport.dayKey
import app.fragments.F3TestSupport.row
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.PieData
import com.jaredrummler.materialspinner.MaterialSpinner
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.utils.UsageStatsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UsageChartFragmentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val insta = "com.instagram.android"
    /**
     * An hour in milliseconds, the unit the allowances below are stored in.
     */
    private val hour = TimeUnit.HOURS.toMillis(1)

    @Before
    fun setUp() {
        F3TestSupport.resetDatabase()
        // The weekday and weekend allowances are both 4 h, so the expected percentages hold
        // whatever day the test runs on.
        SocialXSharePref.setUsageHours = 4 * hour
        SocialXSharePref.setUsageHoursWeekend = 4 * hour
        // Stored rows are Instagram 120 min two days ago and 60 min today, and Facebook 30 min
        // today. They give the 50% and 38% bars below.
        row(insta, 2, 120)
        row(insta, 0, 60)
        row("com.facebook.katana", 0, 30, 120)
    }

    @After
    fun tearDown() = F3TestSupport.resetDatabase()

    /** The system's daily record of [pkg] for the day [daysAgo] days back, from just after its midnight to just before the next. */
    private fun systemUsage(pkg: String, daysAgo: Int, minutes: Long) {
        // midnight(d) is the start of the day d days back in the system zone; d = -1 gives
        // tomorrow's midnight, so a daysAgo of 0 ends just before it.
        val midnight = { d: Long -> LocalDate.now().minusDays(d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        // The record runs from one minute after that day's midnight to one minute before the next,
        // keeping it inside that single day.
        shadowOf(context.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(midnight(daysAgo.toLong()) + 60_000).setLastTimeStamp(midnight(daysAgo - 1L) - 60_000)
                .setTotalTimeInForeground(minutes * 60_000).build()
        )
    }

    /** The main screen, then its charts tab. */
    private fun chartsTab(): UsageChartFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the charts item and idling the looper lets the tab switch run before the
        // fragment is looked up by tag.
        activity.binding.bottomNav.selectedItemId = R.id.chartsMenu
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("UsageChartFragment") as UsageChartFragment
    }

    private fun values(chart: BarChart) = (chart.data as BarData).getDataSetByIndex(0).let { set ->
        (0 until set.entryCount).map { set.getEntryForIndex(it).y }
    }

    private fun pick(spinner: MaterialSpinner, listPosition: Int) {
        // Clicks the spinner's list row directly, with no view, then idles so the selection's
        // effects run before the checks.
        spinner.listView.performItemClick(null, listPosition, listPosition.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chartsShowTodayTheWeekAndTheSystemWeekForAllAppsOrOne() {
        systemUsage(insta, 3, 45)
        systemUsage("org.example.game", 3, 120)
        val b = chartsTab().bindings

        // Today: 1 h 30 min of the 4 h allowance, rounded half up.
        val pie = b.chartOneDay.data as PieData
        // 90 min of 240 is 37.5%, shown as 38 with 62 left.
        assertEquals(listOf(38f, 62f), (0 until 2).map { pie.getDataSetByIndex(0).getEntryForIndex(it).y })
        // The app's records: a bar per stored day as % of the allowance, the limit line at 100.
        assertEquals(listOf(50f, 38f), values(b.chartWeekly))
        assertEquals(100f, b.chartWeekly.axisLeft.limitLines.single().limit)
        assertEquals("4h 00m", b.chartWeekly.axisLeft.limitLines.single().label)
        // The system's seven days in minutes, tracked apps only, with the average as a line.
        assertEquals(listOf(0f, 0f, 0f, 0f, 45f, 0f, 0f), values(b.chartMonthly))
        // 45 min over seven days averages about 6.4, and the line sits at 6.
        assertEquals(6f, b.chartMonthly.axisLeft.limitLines.single().limit)

        // One app: spinner index 1 is Instagram (the list hides the selected "all apps").
        pick(b.spinnerSecond, 0)
        val onePie = b.chartOneDay.data as PieData
        assertEquals(40f, onePie.getDataSetByIndex(0).getEntryForIndex(0).y) // 1 h of the 2 h 30 min left
        pick(b.spinnerThird, 0)
        // For Instagram alone both bars are measured against 150 min: 120/150 = 80% and 60/150 =
        // 40%.
        assertEquals(listOf(80f, 40f), values(b.chartWeekly))
        assertEquals("2h 30m", b.chartWeekly.axisLeft.limitLines.single().label)
        // Facebook's 30 min two days ago is added before chartMonthly is switched to Instagram
        // alone. It must not show: the fifth bar stays 45 and the sixth 0.
        systemUsage("com.facebook.katana", 2, 30)
        pick(b.spinnerFirst, 0)
        assertEquals(listOf(0f, 0f, 0f, 0f, 45f, 0f, 0f), values(b.chartMonthly))
    }

    @Test
    fun weekIsTheSevenDaysBeforeTodayOldestFirstSummingTrackedAppsOnly() {
        systemUsage(insta, 7, 10)
        systemUsage("com.facebook.katana", 7, 5)
        systemUsage("org.example.game", 1, 60)
        // Returns the daily totals and the dates of the same seven days.
        val (totals, dates) = UsageStatsHelper.getWeeklyUsage(context)
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // The dates run from seven days back to yesterday, so today is left out.
        assertEquals((7 downTo 1).map { dayKey(it) }, dates.map { format.format(it) })
        // The oldest day sums Instagram's 10 and Facebook's 5 min into 15 min in milliseconds. The
        // game's 60 min yesterday is not tracked and adds nothing.
        assertEquals(listOf(15L * 60_000, 0, 0, 0, 0, 0, 0), totals)
    }
}
