/*
 * Drives MainActivity's settings tab under Robolectric: daily limits, uninstall protection through
 * the device admin, timer format and transparency, night mode times, widget pinning and focus
 * mode. Shared state lives in the shared preferences object, the device policy shadow and the Joda
 * clock. advance moves Joda time and the main looper together, so delayed requests and posted
 * timers see the same elapsed time. openSettings must run first because it sets the activity the
 * other helpers read. tearDown puts the clock back and cancels any running countdown.
 */
package app.fragments

import android.app.TimePickerDialog
import android.appwidget.AppWidgetManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dialogs.ChangeDailyHoursLimitDialog
import app.dialogs.FocusModeTimeSelectDialog
import app.dialogs.IntroDialog
import app.dialogs.TimerFormatChooserDialog
import app.dialogs.TransparencyDialog
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.switchmaterial.SwitchMaterial
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.activities.PremiumFlotingActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.MyDeviceAdminReceiver
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.widgets.FocusModeWidget
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FocusPreferenceFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One hour in milliseconds, 3,600,000, the unit the saved limits are compared in.
     */
    private val hour = TimeUnit.HOURS.toMillis(1)
    /**
     * Set by openSettings and replaced by each later call, so after a second call the helpers use
     * the new activity.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        // advance leaves a Joda offset in place; without this reset it would carry into later
        // tests in the same JVM.
        DateTimeUtils.setCurrentMillisSystem()
        // The countdown is static, so one left running would fire during a later test; the safe
        // call covers tests that never start one.
        FocusModeWidget.panicTimer?.cancel()
    }

    /** The main screen, then its settings tab. */
    private fun openSettings(): View {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.settingsMenu).performClick()
        // Runs the fragment transaction posted by the tab click, so the fragment can be found by
        // tag.
        idle()
        return activity.supportFragmentManager.findFragmentByTag("FocusPreferenceFragment")!!.requireView()
    }

    /** The settings card starts 15 minutes of focus mode through its time chooser. */
    private fun startFifteenMinutesOfFocus(): View {
        val settings = openSettings()
        settings.click(R.id.focusModeButton)
        latestDialog(FocusModeTimeSelectDialog::class.java).findViewById<View>(R.id.button_15).performClick()
        // One second lets the first tick reach the card, so 15:00 shows as 14:59.
        idle(Duration.ofSeconds(1))
        return settings
    }

    /**
     * With ZERO only tasks already due run; a longer duration also runs those falling due within
     * it.
     */
    private fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Moves the app's clock (Joda) and its timers (the looper) on together. */
    private fun advance(millis: Long) {
        // Joda's offset is measured from real time, not added to earlier offsets, while the
        // looper's time does add up.
        DateTimeUtils.setCurrentMillisOffset(millis)
        idle(Duration.ofMillis(millis))
    }

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The cast throws if the latest dialog is of another type, so this also checks which dialog
     * opened.
     */
    private fun <T> latestDialog(type: Class<T>): T = type.cast(ShadowDialog.getLatestDialog())

    private fun setLimits(settings: View, weekdayProgress: Float, weekendProgress: Float) {
        settings.click(R.id.cardViewDailyLimitHours)
        val dialog = latestDialog(ChangeDailyHoursLimitDialog::class.java)
        dialog.binding.weekdaySeekBar.setProgress(weekdayProgress)
        dialog.binding.weekendSeekBar.setProgress(weekendProgress)
        // The dismiss button is what saves both seek bar values.
        dialog.binding.dismissButton.performClick()
        idle()
    }

    @Test
    fun settingsShowTheLimitsAndANewLimitIsSavedAtOnce() {
        SocialXSharePref.setUsageHours = 2 * hour
        SocialXSharePref.setUsageHoursWeekend = 3 * hour
        val settings = openSettings()
        // A limit of two hours shows as "2h 00m".
        assertEquals("2h 00m", settings.text(R.id.tvDailyUsageHoursWeekdays))
        assertEquals("3h 00m", settings.text(R.id.tvDailyUsageHoursWeekend))
        assertEquals(app.getString(R.string.time_format_12), settings.text(R.id.tvTimeFormat))
        assertFalse(settings.findViewById<SwitchMaterial>(R.id.switchPreventUninstall).isChecked)

        // The ticks run 1M, 0.5H, 1H ... 4H over 0..100.
        setLimits(settings, 100f, 25f)
        // Nine ticks over 0 to 100 are 12.5 apart, so 100 is the last tick, 4H, and 25 is the
        // third, 1H.
        assertEquals(4 * hour, SocialXSharePref.setUsageHours)
        assertEquals(hour, SocialXSharePref.setUsageHoursWeekend)
        assertEquals("4h 00m", settings.text(R.id.tvDailyUsageHoursWeekdays))
        assertEquals("1h 00m", settings.text(R.id.tvDailyUsageHoursWeekend))
    }

    @Test
    fun withPreventUninstallOnANewLimitWaitsForTheDelay() {
        SocialXSharePref.setUsageHours = hour
        val settings = openSettings()
        // The premium flag is what the switch checks; without it the switch goes back off.
        SocialXSharePref.subStatus = true
        settings.click(R.id.switchPreventUninstall)
        // Turning protection on requests device admin for a result and sets bindAdmin before the
        // admin is active.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.action)
        assertTrue(SocialXSharePref.bindAdmin)
        val admin = ComponentName(app, MyDeviceAdminReceiver::class.java)
        // Marks the admin active, as if the user had accepted the request.
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(admin)

        // With protection on, a raised limit is not applied: the old hour stays, the request holds
        // 4 hours and a countdown shows.
        setLimits(settings, 100f, 0f)
        assertEquals(hour, SocialXSharePref.setUsageHours)
        assertEquals(4 * hour, SocialXSharePref.setUsageHoursRequest)
        assertEquals("1h 00m", settings.text(R.id.tvDailyUsageHoursWeekdays))
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tvDailyUsageHoursTimer).visibility)

        // Once the delay has passed, the request replaces the limit and is cleared back to 0.
        advance(AppBlockUtils.REQUEST_DELAY_MILLIS + 1000)
        assertEquals(4 * hour, SocialXSharePref.setUsageHours)
        assertEquals(0L, SocialXSharePref.setUsageHoursRequest)
        assertEquals("4h 00m", settings.text(R.id.tvDailyUsageHoursWeekdays))
        assertEquals(View.GONE, settings.findViewById<View>(R.id.tvDailyUsageHoursTimer).visibility)
    }

    @Test
    fun preventUninstallIsPremiumAndTurnsOffOnlyAfterTheDelay() {
        val settings = openSettings()
        val switch = settings.findViewById<SwitchMaterial>(R.id.switchPreventUninstall)
        // For a free user the click is undone with a toast, and no admin request starts.
        switch.performClick()
        idle()
        assertFalse(switch.isChecked)
        assertFalse(SocialXSharePref.bindAdmin)
        assertEquals(app.getString(R.string.toast_prevent_requires_premium), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        SocialXSharePref.subStatus = true
        val policies = app.getSystemService(DevicePolicyManager::class.java)
        val admin = ComponentName(app, MyDeviceAdminReceiver::class.java)
        switch.performClick()
        shadowOf(policies).setActiveAdmin(admin)
        // With the admin now active, this click asks to turn protection off: the switch stays on
        // and disabled while the label counts down.
        switch.performClick()
        idle(Duration.ofSeconds(1))
        assertTrue(switch.isChecked)
        assertFalse(switch.isEnabled)
        assertTrue(settings.text(R.id.tvUninstallProtection).startsWith(app.getString(R.string.request_timer_remaining)))
        assertTrue(policies.isAdminActive(admin))

        advance(AppBlockUtils.REQUEST_DELAY_MILLIS)
        assertFalse(switch.isChecked)
        assertTrue(switch.isEnabled)
        assertFalse(SocialXSharePref.bindAdmin)
        // After the delay the admin is removed along with the flag.
        assertFalse(policies.isAdminActive(admin))
    }

    @Test
    fun preventUninstallLastsThroughTheNextStart() {
        // Here premium comes from the days left, not from the subscription flag, and the switch
        // still goes through.
        SocialXSharePref.DAYS_LEFT_FOR_PREMIUM = 30
        openSettings().click(R.id.switchPreventUninstall)
        val policies = app.getSystemService(DevicePolicyManager::class.java)
        val admin = ComponentName(app, MyDeviceAdminReceiver::class.java)
        shadowOf(policies).setActiveAdmin(admin)

        // A second openSettings builds a fresh activity, and the switch is restored from the saved
        // flag and the active admin.
        val settings = openSettings()
        assertTrue(settings.findViewById<SwitchMaterial>(R.id.switchPreventUninstall).isChecked)
        assertTrue(SocialXSharePref.bindAdmin)
        assertTrue(policies.isAdminActive(admin))

        // Turned off, then the delay ends while another tab shows: it is off on the way back.
        settings.click(R.id.switchPreventUninstall)
        // Another tab is shown while the delay runs out, so the change has to be read again when
        // settings reopens.
        activity.findViewById<View>(R.id.TodoList).performClick()
        advance(AppBlockUtils.REQUEST_DELAY_MILLIS)
        assertFalse(openSettings().findViewById<SwitchMaterial>(R.id.switchPreventUninstall).isChecked)
        assertFalse(SocialXSharePref.bindAdmin)
        assertFalse(policies.isAdminActive(admin))
    }

    @Test
    fun timerFormatAndTransparencyAreSavedAndShown() {
        val settings = openSettings()
        settings.click(R.id.cardViewTimeFormat)
        latestDialog(TimerFormatChooserDialog::class.java).binding.secondRadioButton.performClick()
        idle()
        // The second radio button saves 110 and switches the label to the 24-hour format.
        assertEquals(110, SocialXSharePref.getTimerFormat())
        assertEquals(app.getString(R.string.time_format_24), settings.text(R.id.tvTimeFormat))

        settings.click(R.id.cardViewTimerTransparency)
        // For a free user the card only shows a toast and opens no dialog.
        assertEquals(app.getString(R.string.string_premium_upgrade_share_transparency), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is TransparencyDialog)

        SocialXSharePref.subStatus = true
        settings.click(R.id.cardViewTimerTransparency)
        val dialog = latestDialog(TransparencyDialog::class.java)
        // Progress 40 out of 100 gives alpha 0.4.
        dialog.binding.seekBar.setProgress(40f)
        assertEquals(0.4f, SocialXSharePref.getTimeTranparanceAlpha())
        // The sample fades; the seek bar that sets it does not
        assertEquals(0.4f, dialog.binding.container.alpha)
        // Walks from the seek bar up through its parents, so the fade must sit on the sample alone
        // and not on any ancestor of the seek bar.
        assertTrue(generateSequence<View>(dialog.binding.seekBar) { it.parent as? View }.all { it.alpha == 1f })
        dialog.binding.image.performClick()
        idle()
        // Clicking the dialog's image, then idling, carries the alpha over to the card's digital
        // timer.
        assertEquals(0.4f, settings.findViewById<View>(R.id.layoutDigitalTimer).alpha)
    }

    private fun pickTime(tag: String, hour: Int, minute: Int) {
        // Each picker is a TimePickerDialog held by a DialogFragment under its tag, and it is
        // confirmed as a user would.
        val picker = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun nightModeTimesAndSwitchesAreSaved() {
        val settings = openSettings()
        // The defaults, 22:00 to 07:00, show in the 12-hour format.
        assertEquals("(10:00 PM - 7:00 AM)", settings.text(R.id.tvNightModeDays))
        settings.click(R.id.nightModeEditButton)
        pickTime("startTimePicker", 22, 5)
        // The start picker comes first and the end picker second; both are saved as 24-hour
        // "HH:mm" strings.
        pickTime("timePicker", 6, 30)
        assertEquals("22:05", SocialXSharePref.nightModeStartTime)
        assertEquals("06:30", SocialXSharePref.nightModeEndTime)
        assertEquals(app.getString(R.string.time_saved), ShadowToast.getTextOfLatestToast())
        assertEquals("(10:05 PM - 6:30 AM)", settings.text(R.id.tvNightModeDays))

        settings.click(R.id.nightModeSwitchMaterial)
        assertTrue(SocialXSharePref.isNightModeOn)

        // Advanced focus mode is premium: a free user's switch goes back off and the premium screen opens.
        settings.click(R.id.blockSocialMediaSwitchMaterial)
        assertFalse(settings.findViewById<SwitchMaterial>(R.id.blockSocialMediaSwitchMaterial).isChecked)
        assertFalse(SocialXSharePref.BLOCK_SOCIAL_MEDIA)
        // nextStartedActivity takes the started intent off the shadow's queue, so each start is
        // read only once.
        assertEquals(PremiumFlotingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        SocialXSharePref.subStatus = true
        settings.click(R.id.blockSocialMediaSwitchMaterial)
        assertTrue(SocialXSharePref.BLOCK_SOCIAL_MEDIA)
    }

    @Test
    fun addingAWidgetShowsTheHowToWhereTheLauncherCannotPinIt() {
        // Where the launcher cannot pin widgets, the button shows the how-to dialog instead.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(false)
        val settings = openSettings()
        settings.click(R.id.addFocusModeWidgetButton)
        assertTrue(ShadowDialog.getLatestDialog() is IntroDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun focusModeFromSettingsCountsDownOnTheCardAndEnds() {
        val settings = startFifteenMinutesOfFocus()
        assertTrue(SocialXSharePref.PANIC_BUTTON_STATUS)
        assertTrue(settings.text(R.id.tvNightModeTimer).matches(Regex("14:5\\d")))

        // While it runs, the card leaves it alone, as the widget does.
        val end = SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME
        val chooser = ShadowDialog.getLatestDialog()
        advance(TimeUnit.MINUTES.toMillis(5))
        settings.click(R.id.focusModeButton)
        assertEquals(app.getString(R.string.focus_mode_already_on), ShadowToast.getTextOfLatestToast())
        assertTrue(chooser === ShadowDialog.getLatestDialog())
        assertEquals(end, SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME)

        // Ten more minutes of looper time brings the total past 15, so the mode has ended and the
        // card shows disabled.
        idle(Duration.ofMinutes(10))
        assertFalse(SocialXSharePref.PANIC_BUTTON_STATUS)
        assertEquals(app.getString(R.string.disabled), settings.text(R.id.tvNightModeTimer))

        settings.click(R.id.focusModeButton)
        // The custom time is premium, so a free user is sent to the premium screen and no time is
        // saved.
        latestDialog(FocusModeTimeSelectDialog::class.java).findViewById<View>(R.id.customButton).performClick()
        idle()
        assertEquals(PremiumFlotingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(0L, SocialXSharePref.HELP_ME_SELECTED_TIME)
    }

    @Test
    fun aLeftSettingsCardNeitherCountsDownNorTakesNightModeChanges() {
        val settings = startFifteenMinutesOfFocus()
        // After the tab switch, a changed night-mode start, the broadcast and a minute of ticks
        // must all leave the old view's texts as they were.
        activity.findViewById<View>(R.id.TodoList).performClick()
        idle()
        val shown = settings.text(R.id.tvNightModeTimer)
        SocialXSharePref.nightModeStartTime = "21:00"
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("custom-event-name"))
        idle(Duration.ofMinutes(1))
        assertEquals(shown, settings.text(R.id.tvNightModeTimer))
        assertEquals("(10:00 PM - 7:00 AM)", settings.text(R.id.tvNightModeDays))
    }
}
