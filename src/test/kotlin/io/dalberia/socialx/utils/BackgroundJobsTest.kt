/*
 * Checks the app's scheduled and broadcast-driven work under Robolectric. It covers the daily
 * reminder alarm that MainActivity sets, setting that alarm again on boot, keeping a new messaging
 * token, and giving tracked apps a row for the new day when the date changes. The database lives
 * in statics, so it is reset both before and after each test.
 */
package io.dalberia.socialx.utils

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.fragments.F3TestSupport
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.AppWiseSpent
import io.dalberia.socialx.services.FirebaseTokenService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun resetDatabase() {
        F3TestSupport.resetDatabase()
    }

    @Test
    fun theFirstMainScreenStartSetsTheDailyAlarmWhoseReminderOpensTheMainScreen() {
        // MainActivity is started twice, yet single() below demands exactly one alarm, so the
        // second start must not add another.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        val alarm = alarms.single()
        // The next 8:00 local time: today if it has not passed yet, otherwise tomorrow.
        val next8 = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
            if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
        }
        // Compared in whole seconds, because the calendar keeps the current milliseconds.
        assertEquals(next8.timeInMillis / 1000, alarm.triggerAtTime / 1000)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        // Sending the PendingIntent by hand stands in for the alarm going off. The resulting
        // notification is found by its title.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single { shadowOf(it).contentTitle == app.getString(R.string.friendly_nagger) }
        assertEquals("channel1", posted.channelId)
        // The notification's tap intent opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aRebootSetsTheDailyAlarmAgain() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val alarms = app.getSystemService(AlarmManager::class.java)
        val reminder = shadowOf(alarms).scheduledAlarms.single()
        // With the alarm gone, any alarm scheduled afterwards must come from the boot handling.
        alarms.cancel(reminder.operation) // as a reboot does

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val again = shadowOf(alarms).scheduledAlarms.single()
        // The boot handling schedules the same PendingIntent, at the same second and interval.
        assertEquals(reminder.operation, again.operation)
        assertEquals(reminder.triggerAtTime / 1000, again.triggerAtTime / 1000)
        assertEquals(AlarmManager.INTERVAL_DAY, again.interval)
    }

    @Test
    fun aNewFcmTokenIsKept() {
        // onNewToken is called directly on the service.
        Robolectric.setupService(FirebaseTokenService::class.java).onNewToken("token-1")
        assertEquals("token-1", SocialXSharePref.FIREBASE_RECIPIENT_TOKEN)
        // The sign-in and referral code hand this token on.
        assertEquals("token-1", AppBlockUtils.fetchFirebaseToken())
    }

    @Test
    fun aDateChangeGivesEachTrackedAppARowForTodayWithItsLimit() {
        val dao = AppDatabase.getDatabase().appWiseSpentDao()
        // Yesterday in the dd/MM/yyyy form; 86,400,000 ms is one day.
        val yesterday = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date(System.currentTimeMillis() - 86_400_000))
        dao.insert(AppWiseSpent(date = yesterday, appTotalSpent = 20 * 60_000L, appDailyLimit = 30 * 60_000L, appPackageName = "com.whatsapp"))

        // The broadcast is sent twice, so the one-element list below also proves that no duplicate
        // row is made.
        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()

        val today = dao.getSpentForPackageOnDate("com.whatsapp", AppBlockUtils.getCurrentDateString())
        // Today's row starts at 0 spent and carries over yesterday's 30-minute limit.
        assertEquals(listOf(0L to 30 * 60_000L), today.map { it.appTotalSpent to it.appDailyLimit })
    }
}
