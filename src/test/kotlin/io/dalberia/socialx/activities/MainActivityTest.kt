/*
 * Exercises MainActivity's startup and navigation under Robolectric. open() builds the activity
 * through setup and drains the main looper, and the tests then read the fragment in R.id.fliper,
 * the binding's views, shown dialogs, queued WorkManager work and posted notifications. Several
 * outcomes depend on static switches — SocialXSharePref.newUser and subStatus,
 * AppBlockUtils.dialogPending and the secure accessibility setting — which are set before a new
 * activity is opened, because the screen reads them while it is created. The database and
 * WorkManager singletons are cleared before and after every test so each activity binds to the
 * current test's Application.
 */
package io.dalberia.socialx.activities

import android.app.NotificationManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.dialogs.FirstTimeReferralEarnDialog
import app.dialogs.ZenzePromotionFragment
import app.fragments.F3TestSupport
import app.fragments.FocusPreferenceFragment
import app.fragments.PremiumFragment
import app.fragments.TodoFragment
import app.fragments.UsageChartFragment
import app.fragments.VisitAppListFragment
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.facebook.ads.AdView
import io.dalberia.socialx.R
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.AppWiseSpent
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.concurrent.TimeUnit

/** The main screen (J8): tabs, accessibility prompt, promotion, banner, usage-reduction message, service checker. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** AppDatabase and WorkManager keep their instance in statics; each test starts them on its own Application. */
    @Before
    @After
    fun resetSingletons() {
        // Clearing before as well as after means a test never inherits an instance bound to an
        // earlier test's Application.
        F3TestSupport.resetDatabase()
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            // WorkManagerImpl keeps two static instances; both are nulled by reflection because
            // either one left set would hand out a WorkManager tied to the old Application.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains posted work so fragment transactions and startup dialogs are in place before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The fragment currently hosted in the fliper container, which is the selected tab's screen.
     */
    private fun MainActivity.tab() = supportFragmentManager.findFragmentById(R.id.fliper)

    @Test
    fun opensOnTheAppsTab_eachTabShowsItsScreen_andTheServiceCheckerIsEnqueuedOnce() {
        // Opened twice, so a single entry in the unique work below proves a second launch adds no
        // second worker.
        open()
        val activity = open()

        assertTrue(activity.tab() is VisitAppListFragment)
        val tabs = mapOf(
            R.id.chartsMenu to UsageChartFragment::class.java, R.id.TodoList to TodoFragment::class.java,
            R.id.settingsMenu to FocusPreferenceFragment::class.java, R.id.premiumMenu to PremiumFragment::class.java,
            R.id.appListMenu to VisitAppListFragment::class.java,
        )
        // Selecting each item in turn and ending on the apps tab also checks that returning to a
        // tab shows its screen again.
        tabs.forEach { (item, screen) ->
            activity.binding.bottomNav.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, activity.tab()!!.javaClass)
        }

        // Unique work under the name service checker; one entry after two launches means a
        // repeated enqueue does not add to it.
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("service checker").get()
        assertEquals(1, work.size)
        // Its first run finds the accessibility service off and says so.
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // The worker runs off the main thread, so the test polls up to 200 times at 20 ms, about
        // four seconds, for its notification.
        repeat(200) { if (notifications.allNotifications.isEmpty()) Thread.sleep(20) }
        assertEquals("SocialX is not counting your time", shadowOf(notifications.allNotifications.single()).contentTitle)
    }

    @Test
    fun accessibilityPrompt_showsWhileTheServiceIsOff_andIsGoneWhenItIsOn() {
        // No accessibility service is enabled in a fresh environment, so the prompt is visible.
        assertEquals(View.VISIBLE, open().binding.composeView.visibility)

        val app = RuntimeEnvironment.getApplication()
        // Enables the service by writing its component name into the secure setting that the check
        // reads.
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/io.dalberia.socialx.services.MyAccessibilityService"
        )
        assertTrue(AppBlockUtils.isAccessibilityServiceEnabled(app))
        // A new activity is needed because the prompt's visibility is set when the screen is
        // created.
        assertEquals(View.GONE, open().binding.composeView.visibility)
    }

    @Test
    fun promotionAndBanner_forReturningNonSubscribersOnly() {
        val newcomer = open()
        // A new user sees no promotion but does see the ad banner.
        assertNull(newcomer.supportFragmentManager.findFragmentByTag("ZenzePromotionFragment"))
        assertEquals(View.VISIBLE, banner(newcomer).visibility)

        SocialXSharePref.newUser = false
        val returning = Robolectric.buildActivity(MainActivity::class.java).setup()
        // No idle is needed: the promotion is found right after setup under the tag it is added
        // with.
        assertTrue(returning.get().supportFragmentManager.findFragmentByTag("ZenzePromotionFragment") is ZenzePromotionFragment)
        // Recreated, e.g. on rotation, it still shows one.
        assertEquals(1, returning.recreate().get().supportFragmentManager.fragments.count { it is ZenzePromotionFragment })

        // A subscriber gets neither: no promotion, and the banner is GONE.
        SocialXSharePref.subStatus = true
        val subscriber = open()
        assertNull(subscriber.supportFragmentManager.findFragmentByTag("ZenzePromotionFragment"))
        assertEquals(View.GONE, banner(subscriber).visibility)
    }

    @Test
    fun referralGift_showsOnceARewardIsPending_andLeadsToReferAndEarn() {
        // Collects every dialog shown so far in this test and keeps only the referral gift ones.
        fun gifts() = ShadowDialog.getShownDialogs().filterIsInstance<FirstTimeReferralEarnDialog>()
        // The flag is read when the screen opens, so each value is set before open().
        AppBlockUtils.dialogPending = false
        open()
        assertTrue(gifts().isEmpty())
        AppBlockUtils.dialogPending = true
        val activity = open()
        val gift = gifts().single()
        gift.findViewById<View>(R.id.close).performClick()
        // The gift's close view leads to Refer & Earn rather than only dismissing.
        assertEquals(ReferEarnActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The click also clears the pending flag and dismisses the dialog, so the next launch
        // shows no gift.
        assertTrue(!AppBlockUtils.dialogPending && !gift.isShowing)
    }

    private fun banner(activity: MainActivity): View {
        val layout = activity.binding.contentLayout
        // The banner is the one AdView child of the content layout; single() fails if there is
        // none or more than one.
        return (0 until layout.childCount).map { layout.getChildAt(it) }.single { it is AdView }
    }

    @Test
    fun reductionMessage_showsWhenTheTrackedAppsWereUsedLessThanAWeekBefore() {
        val app = RuntimeEnvironment.getApplication()
        // A row for today puts the package among the tracked apps.
        AppDatabase.getDatabase().appWiseSpentDao()
            .insert(AppWiseSpent(date = AppBlockUtils.getCurrentDateString(), appTotalSpent = 0, appDailyLimit = 0, appPackageName = "com.instagram.android"))
        val now = System.currentTimeMillis()
        val stats = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // Each entry spans two hours from its start, with the given foreground minutes, under the
        // daily interval.
        fun use(from: Long, minutes: Long) = stats.addUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            UsageStatsBuilder.newBuilder().setPackageName("com.instagram.android").setFirstTimeStamp(from)
                .setLastTimeStamp(from + TimeUnit.HOURS.toMillis(2)).setTotalTimeInForeground(TimeUnit.MINUTES.toMillis(minutes)).build()
        )
        // Today: 30 minutes, starting five hours ago.
        use(now - TimeUnit.HOURS.toMillis(5), 30)
        // Seven days and 21 hours back: 60 minutes. 30 against 60 is a 50% cut, the figure the
        // message must show.
        use(now - TimeUnit.DAYS.toMillis(8) + TimeUnit.HOURS.toMillis(3), 60)

        open()

        // Reads the platform message view of every shown dialog, skipping dialogs without one.
        val messages = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertNotNull(messages.firstOrNull { it.contains("50%") && it.contains("cut your social-media time") })
    }
}
