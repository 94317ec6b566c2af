/*
 * Drives the accessibility service under Robolectric by feeding it window-state-changed events,
 * then checks what it did: the overlay windows added to the window manager, today's usage row in
 * the database, and the global actions it performed. setUp makes database and LiveData work run
 * inline, empties the database and builds the service. tearDown takes every window down and resets
 * the static flags that the service and overlays share, so each test starts with no overlay and no
 * lock. Time moves only through the main looper's clock, so session lengths and chronometer text
 * can be checked to the minute. Each test seeds a usage row for the tracked package, calls open,
 * and inspects the timer, the block overlay or the task pop-up.
 */
package io.dalberia.socialx.services

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.Chronometer
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import app.fragments.F3TestSupport
import app.overlay.TimeCountDownWindowUtils
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.AppWiseSpent
import io.dalberia.socialx.database.entities.Task
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

// app.overlay reads System.currentTimeMillis: instrumented, it follows the looper's clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.overlay"])
class MyAccessibilityServiceTest {
    /**
     * The package that every seeded row and most open calls use. Its row for today is the one
     * spentToday reads.
     */
    private val app = "com.instagram.android"
    /**
     * Spent and limit values in the rows are milliseconds, so minutes are written as multiples of
     * this.
     */
    private val minute = 60_000L
    private lateinit var service: MyAccessibilityService

    @Before
    fun setUp() {
        // Overlay windows count as shown (the timer's chronometer only ticks in a visible window).
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        F3TestSupport.resetDatabase()
        // Disk-IO and main-thread posts run at once on the calling thread, so database writes and
        // LiveData updates have finished before the next assert. setDelegate(null) in tearDown
        // puts the default executor back.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // The service is built after the reset and the executor swap, so it starts against an
        // empty database.
        service = Robolectric.setupService(MyAccessibilityService::class.java)
    }

    /** The service, AppDatabase and the overlay objects keep state in statics. */
    @After
    fun tearDown() {
        // The rotation job runs outside the looper, so it has to be cancelled by hand or it
        // outlives the test.
        TimeCountDownWindowUtils.rotationJob?.cancel()
        // Every overlay still attached is removed immediately, then the looper runs whatever that
        // removal queued.
        windows().forEach { windowManager().removeViewImmediate(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // These statics outlive the service instance, so they are set back to their starting
        // values for the next test.
        AppBlockUtils.isLocked = false
        AppBlockUtils.isOverlayShowing = false
        TimeCountDownWindowUtils.overlayEnabled = true
        ArchTaskExecutor.getInstance().setDelegate(null)
        F3TestSupport.resetDatabase()
        System.clearProperty("robolectric.areWindowsMarkedVisible")
    }

    private fun windowManager() = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private fun windows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(windowManager()).views
    /**
     * singleOrNull gives null both when no window holds the id and when more than one does. A test
     * that must rule out duplicates counts the windows itself.
     */
    private fun window(id: Int) = windows().singleOrNull { it.findViewById<View>(id) != null }

    /**
     * The date comes from AppBlockUtils, so the row matches the day the service looks up.
     */
    private fun track(spent: Long, limit: Long) = AppDatabase.getDatabase().appWiseSpentDao().insert(
        AppWiseSpent(date = AppBlockUtils.getCurrentDateString(), appTotalSpent = spent, appDailyLimit = limit, appPackageName = app)
    )

    /**
     * Reads the first row for today and throws if there is none.
     */
    private fun spentToday() =
        AppDatabase.getDatabase().appWiseSpentDao().getSpentForPackageOnDate(app, AppBlockUtils.getCurrentDateString())[0].appTotalSpent!!

    /**
     * Registering an activity for pkg lets the event's class resolve to a real activity. Events
     * whose class is no activity are not treated as an app switch (see the keyboard case below).
     */
    private fun open(pkg: String) {
        shadowOf(service.packageManager).addActivityIfNotPresent(ComponentName(pkg, "$pkg.MainActivity"))
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = pkg
            className = "$pkg.MainActivity"
        })
        // The hints rotate on real-time delays (GlobalScope); the tests time on the looper's clock.
        TimeCountDownWindowUtils.rotationJob?.cancel()
        // Draining the looper lets the service finish adding or removing its windows before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * idleFor moves the looper clock forward and runs everything due in that span, including
     * chronometer ticks and the service's scheduled checks.
     */
    private fun runFor(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /**
     * The cast makes shadowOf return the accessibility shadow. Its list records each
     * performGlobalAction call in order.
     */
    private fun globalActions() = shadowOf(service as AccessibilityService).globalActionsPerformed

    @Test
    fun trackedAppShowsTodaysTimeAndLeavingAddsTheSession() {
        // 10 of 60 minutes are used, so opening the app shows the timer instead of blocking it.
        track(spent = 10 * minute, limit = 60 * minute)

        open(app)
        val timer = window(R.id.chronometer_elapsed_time)
        assertNotNull("timer shown", timer)
        // The chronometer starts from today's spent time, so 10 minutes reads 00:10:00.
        assertEquals("00:10:00", timer!!.findViewById<Chronometer>(R.id.chronometer_elapsed_time).text.toString())

        // Dragged, the window follows the finger.
        timer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 400f, 600f, 0))
        // A move to (400, 600) is expected to put the window origin at (250, 500), which is the
        // touch point shifted by 150 and 100.
        assertEquals(250 to 500, (timer.layoutParams as WindowManager.LayoutParams).let { it.x to it.y })

        // The start time is read before time passes, so the session length can be worked out after
        // the timer is dismissed.
        val shown = TimeCountDownWindowUtils.showStartTime
        runFor(Duration.ofMinutes(3))
        // The chronometer ticks about once a second: it shows 13:00, give or take a tick.
        val (h, m, sec) = timer.findViewById<Chronometer>(R.id.chronometer_elapsed_time).text.split(":").map { it.toInt() }
        // 13 minutes is 780 seconds. Accepting 779 allows the chronometer to be one tick behind
        // the looper clock.
        assertTrue("${h * 3600 + m * 60 + sec}", h * 3600 + m * 60 + sec in 779..780)
        // 47 of the 60 minutes left: the header is green, as is the feedback row.
        assertEquals(service.getColor(R.color.green_500), TimeCountDownWindowUtils.headerLayout!!.backgroundTintList!!.defaultColor)

        // Opening the launcher is the app switch that ends the session.
        open("com.android.launcher3")
        assertNull("timer removed", window(R.id.chronometer_elapsed_time))
        assertFalse(AppBlockUtils.isLocked)
        // Both times come from the instrumented clock, so today's total must be the seeded 10
        // minutes plus exactly this difference.
        val session = TimeCountDownWindowUtils.dismissTime - shown
        assertTrue("session $session", session >= 3 * minute)
        assertEquals(10 * minute + session, spentToday())
    }

    /** The settings' timer format (110: hours and minutes) and transparency are what the timer shows. */
    @Test
    fun timerUsesTheSavedFormatAndTransparency() {
        SocialXSharePref.setTimerFormat(110)
        SocialXSharePref.setTimeTranparanceAlpha(0.5f)
        // 70 minutes is over an hour, so the hours-and-minutes format has an hour to show.
        track(spent = 70 * minute, limit = 120 * minute)
        open(app)
        // Two seconds lets the chronometer tick, so its text is in the saved format.
        runFor(Duration.ofSeconds(2))
        assertEquals("1h 10m", window(R.id.chronometer_elapsed_time)!!.findViewById<Chronometer>(R.id.chronometer_elapsed_time).text.toString())
        assertEquals(0.5f, TimeCountDownWindowUtils.timerView!!.alpha)
    }

    @Test
    fun appsWithoutALimitShowNothingAndOtherWindowsKeepTheTimer() {
        // No day's allowance is set either.
        AppDatabase.getDatabase().appWiseSpentDao().insert(
            AppWiseSpent(date = AppBlockUtils.getCurrentDateString(), appTotalSpent = 0L, appDailyLimit = 0L, appPackageName = app)
        )
        // With a limit of 0 and no daily allowance, neither the tracked app nor an unknown package
        // gets a window.
        open(app)
        open("com.example.untracked")
        assertTrue(windows().isEmpty())

        // Windows that are no activity (the app's own overlays, a keyboard) are no app switch.
        AppDatabase.getDatabase().appWiseSpentDao().setDailyLimit(app, 60 * minute, AppBlockUtils.getCurrentDateString())
        open(app)
        // First pair: the service's own package with a layout class. Second pair: a keyboard
        // window. Neither class is registered as an activity, unlike in open.
        for ((pkg, cls) in listOf(service.packageName to "android.widget.LinearLayout", "com.example.keyboard" to "android.inputmethodservice.SoftInputWindow")) {
            service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
                packageName = pkg
                className = cls
            })
        }
        assertNotNull(window(R.id.chronometer_elapsed_time))
        // currentPackageName still names the tracked app, so neither event counted as leaving it.
        assertEquals(app, service.currentPackageName)
    }

    @Test
    fun atTheLimitTheAppIsSentBackAndTheBlockOverlayGoesHome() {
        // Five seconds short of a ten-minute limit.
        track(spent = 10 * minute - 5_000, limit = 10 * minute)
        open(app)
        // Six seconds passes the limit by about one second.
        runFor(Duration.ofSeconds(6))

        assertTrue(globalActions().contains(AccessibilityService.GLOBAL_ACTION_BACK))
        val block = window(R.id.btn_block_go_home)
        assertNotNull("block overlay shown", block)
        // window() would give null for two block overlays, so this count confirms there is exactly
        // one.
        assertEquals(1, windows().count { it.findViewById<View>(R.id.btn_block_go_home) != null })

        val home = block!!.findViewById<TextView>(R.id.btn_block_go_home)
        assertFalse("home waits for the countdown", home.isEnabled)
        // The test waits just past five seconds before expecting the button to be enabled.
        runFor(Duration.ofMillis(5_100))
        assertTrue(home.isEnabled)
        assertTrue(home.performClick())
        shadowOf(Looper.getMainLooper()).idle()

        // Tapping home starts the home intent and removes both overlays.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME))
        assertTrue("block and timer removed", windows().isEmpty())
        assertFalse(AppBlockUtils.isOverlayShowing)
        // At least the full 10 minutes is saved: the seeded 9:55 plus the session that ran until
        // the block.
        assertTrue("session saved", spentToday() >= 10 * minute)
    }

    @Test
    fun anAppWhoseLimitIsUsedUpIsBlockedOnOpening() {
        // The limit is already used up, so opening blocks the app without ever showing a timer.
        track(spent = 10 * minute, limit = 10 * minute)
        open(app)
        // Exactly one global action is recorded, and it is back.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK), globalActions())
        assertNull(window(R.id.chronometer_elapsed_time))
        assertNotNull(window(R.id.btn_block_go_home))

        // A rating closes the block overlay; a low one opens the feedback mail.
        window(R.id.rb_block_rating)!!.findViewById<com.willy.ratingbar.BaseRatingBar>(R.id.rb_block_rating).rating = 2f
        // After one second with a rating of 2, the overlay is gone and a SENDTO intent has been
        // started.
        runFor(Duration.ofSeconds(1))
        assertTrue(windows().isEmpty())
        assertEquals(Intent.ACTION_SENDTO, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    /** With no limit of its own, an app shares the day's allowance with the other tracked apps; a new day gives them rows. */
    @Test
    fun anAppWithoutALimitOfItsOwnIsHeldToTheDaysAllowance() {
        // Weekday and weekend allowances are both set to 30 minutes, so the test holds whichever
        // day it runs on.
        SocialXSharePref.setUsageHours = 30 * minute
        SocialXSharePref.setUsageHoursWeekend = 30 * minute
        val dao = AppDatabase.getDatabase().appWiseSpentDao()
        // Another tracked app has used 25 of today's 30 minutes, leaving 5.
        dao.insert(AppWiseSpent(date = AppBlockUtils.getCurrentDateString(), appTotalSpent = 25 * minute, appDailyLimit = 0L,
            appPackageName = "com.facebook.katana"))
        // The tracked app's only row is from an earlier date, so it has no row for today until it
        // is opened.
        dao.insert(AppWiseSpent(date = "01/01/2026", appTotalSpent = 50 * minute, appDailyLimit = 0L, appPackageName = app))

        open(app)
        // Opening creates today's row for it, starting at 0.
        assertEquals(0L, spentToday())
        assertNotNull("timer shown", window(R.id.chronometer_elapsed_time))
        // Five minutes and two seconds runs past the 5 minutes left in the shared allowance.
        runFor(Duration.ofMinutes(5).plusSeconds(2))
        assertTrue(globalActions().contains(AccessibilityService.GLOBAL_ACTION_BACK))
        assertNotNull("block overlay shown", window(R.id.btn_block_go_home))
    }

    /** Focus mode, night mode inside its times and advanced focus mode each block a tracked app on opening. */
    @Test
    fun focusNightAndAdvancedModesBlockATrackedAppAtOnce() {
        // An hour's limit with nothing used, so only the modes can cause a block.
        track(spent = 0L, limit = 60 * minute)
        // One fixed moment, so every mode's window is measured from the same time.
        val now = DateTime()
        // The fields are not zero-padded, so 09:05 is written 9:5.
        fun time(t: DateTime) = "${t.hourOfDay}:${t.minuteOfHour}"
        // Night mode outside its times lets the app be timed.
        SocialXSharePref.isNightModeOn = true
        // The night window starts an hour from now, so the current time lies outside it.
        SocialXSharePref.nightModeStartTime = time(now.plusHours(1))
        SocialXSharePref.nightModeEndTime = time(now.plusHours(2))
        open(app)
        assertNotNull(window(R.id.chronometer_elapsed_time))
        open("com.android.launcher3")

        // Each lambda turns one mode on, and the one before it off, before the app is opened
        // again.
        val modes = listOf({
            // 23 hours from an hour ago: passes midnight.
            SocialXSharePref.nightModeStartTime = time(now.minusHours(1))
            SocialXSharePref.nightModeEndTime = time(now.minusHours(2))
        }, {
            SocialXSharePref.isNightModeOn = false
            SocialXSharePref.PANIC_BUTTON_STATUS = true
            // A value 15 minutes ahead. The widget test reads this preference as the time focus
            // ends.
            SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME = now.plusMinutes(15).millis
        }, {
            SocialXSharePref.PANIC_BUTTON_STATUS = false
            SocialXSharePref.BLOCK_SOCIAL_MEDIA = true
        })
        for (mode in modes) {
            mode()
            open(app)
            assertNull(window(R.id.chronometer_elapsed_time))
            assertNotNull(window(R.id.btn_block_go_home))
            // Windows and the overlay flag are cleared by hand, so each mode must add its own
            // block overlay.
            windows().forEach { windowManager().removeViewImmediate(it) }
            AppBlockUtils.isOverlayShowing = false
            open("com.android.launcher3")
        }
        // One back action per mode. The first open, outside the night window, added none.
        assertEquals(3, globalActions().count { it == AccessibilityService.GLOBAL_ACTION_BACK })
    }

    @Test
    fun everyFifteenMinutesThePopupListsUnfinishedTasks() {
        // Two of the three tasks are unfinished.
        AppDatabase.getDatabase().taskDao().insertAll(
            Task(title = "read", isComplete = false), Task(title = "done", isComplete = true), Task(title = "walk", isComplete = false)
        )
        // Three seconds short of 15 minutes, so there is no pop-up at opening.
        track(spent = 15 * minute - 3_000, limit = 60 * minute)
        open(app)
        assertNull(window(R.id.rv_taskList))

        // Four seconds crosses the 15-minute mark.
        runFor(Duration.ofSeconds(4))
        val popup = window(R.id.rv_taskList)
        assertNotNull("pop-up shown", popup)
        val list = popup!!.findViewById<RecyclerView>(R.id.rv_taskList)
        // Measuring and laying out in a 1000-pixel box makes the RecyclerView create its rows so
        // they can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val titles = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // Only the unfinished tasks are listed, in the order they were inserted.
        assertEquals(listOf("read", "walk"), titles)

        // Tapping a task performs home and opens MainActivity on its to-do list.
        list.getChildAt(1).performClick()
        assertTrue(globalActions().contains(AccessibilityService.GLOBAL_ACTION_HOME))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("open_todo", false))
        assertTrue(SocialXSharePref.takeToTodoList)

        // Closed, it stays closed when the tasks change later.
        popup.findViewById<View>(R.id.close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The executor runs inline, so any update caused by the new task has landed before the
        // idle and the check.
        AppDatabase.getDatabase().taskDao().insertAll(Task(title = "call", isComplete = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(window(R.id.rv_taskList))
    }
}
