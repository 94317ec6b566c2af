/*
 * Drives the focus-mode home-screen widget and the screens it opens. A tap on the widget's view
 * leads to the time picker activity, then to two confirmation alerts, then to a countdown shown
 * back on the widget's label. next() takes each started intent and builds that activity from it,
 * so the chain runs with the same extras the app sent. Focus state is read from SocialXSharePref,
 * and the main looper's clock drives the countdown. tearDown cancels the static panicTimer so it
 * cannot tick into the next test.
 */
package io.dalberia.socialx.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.AlertFlotingActivity
import io.dalberia.socialx.activities.FocusModeFloatingActivity
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.services.MyAccessibilityService
import io.dalberia.socialx.utils.SocialXSharePref
import org.joda.time.DateTime
import org.junit.After
import org.junit.Before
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FocusModeWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * JUnit builds a new test instance per test, so each test gets its own widget id.
     */
    private val widgetId = widgets.createWidget(FocusModeWidget::class.java, R.layout.focus_mode_widget)

    /** Robolectric hands an explicit broadcast to every provider that listens for its action; a device hands it to the named one. */
    @Before
    fun setUp() {
        // Filtering by type leaves FocusModeWidget's own receiver registered.
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is TodoListWidget }.forEach { app.unregisterReceiver(it.broadcastReceiver) }
    }

    @After
    fun tearDown() {
        FocusModeWidget.panicTimer?.cancel()
    }

    private fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /**
     * Listing the service in the secure setting makes it count as enabled. Tests that skip this
     * take the path that asks for the service.
     */
    private fun serviceOn() = Settings.Secure.putString(
        app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
        ComponentName(app, MyAccessibilityService::class.java).flattenToString(),
    )

    /**
     * The widget's view is fetched again on each call, so label updates are seen.
     */
    private fun widgetLabel() =
        widgets.getViewFor(widgetId).findViewById<TextView>(R.id.button_start_stop_concentration).text.toString()

    private fun tapWidget() {
        widgets.getViewFor(widgetId).findViewById<View>(R.id.background_linear_layout).performClick()
        idle()
    }

    /** The next screen the app started, started as the app starts it. */
    private fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        // Fails if the next started activity is of another type; with none started, the !! throws.
        assertEquals(type.name, intent.component!!.className)
        // Building from the started intent keeps its extras, such as alertType.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun widgetTapRunsThirtyMinutesOfFocusThroughTwoConfirmations() {
        serviceOn()
        tapWidget()
        val picker = next(FocusModeFloatingActivity::class.java)
        // The 30-minute preset closes the picker and opens the first alert.
        click(picker, R.id.button_30)
        assertTrue(picker.isFinishing)

        val first = next(AlertFlotingActivity::class.java)
        assertEquals(app.getString(R.string.widget_helpme_firast_alert_title), first.binding.headerText.text.toString())
        click(first, R.id.primaryButton)
        val second = next(AlertFlotingActivity::class.java)
        assertEquals(app.getString(R.string.widget_helpme_second_alert_title), second.binding.headerText.text.toString())
        // The first confirmation does not turn focus on; only the second does.
        assertFalse(SocialXSharePref.PANIC_BUTTON_STATUS)
        click(second, R.id.primaryButton)

        assertTrue(SocialXSharePref.PANIC_BUTTON_STATUS)
        // The preference holds the time focus ends. Subtracting now and dividing by 60,000 gives
        // the minutes left, 30 within 0.1.
        val minutesLeft = (SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME - DateTime().millis) / 60_000.0
        assertEquals(30.0, minutesLeft, 0.1)
        idle(Duration.ofSeconds(1))
        // After one second the label counts down as minutes and seconds, 29:5x.
        assertTrue(widgetLabel(), widgetLabel().matches(Regex("29:5\\d")))

        // Once the 30 minutes have run out, focus is off and the label is back to its start text.
        idle(Duration.ofMinutes(30))
        assertFalse(SocialXSharePref.PANIC_BUTTON_STATUS)
        assertEquals(app.getString(R.string.start_focus_mode), widgetLabel())
    }

    @Test
    fun widgetTapAsksForTheServiceOrSaysFocusModeIsOn() {
        // Without the service enabled, a tap changes the label, shows a toast and opens the main
        // screen.
        tapWidget()
        assertEquals(app.getString(R.string.enable_auto_focus), widgetLabel())
        assertEquals(app.getString(R.string.focus_widget_needs_accessibility), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        serviceOn()
        // An end time a minute ahead means focus is already on: the tap only shows a toast and
        // starts nothing.
        SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME = DateTime().millis + 60_000
        tapWidget()
        assertEquals(app.getString(R.string.focus_mode_already_on), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun customTimeIsPremiumAndTakesTenToOneHundredTwentyMinutes() {
        // subStatus is not yet set, so the custom button only shows a toast and closes the picker.
        val unpaid = Robolectric.buildActivity(FocusModeFloatingActivity::class.java).setup().get()
        click(unpaid, R.id.customButton)
        assertEquals(app.getString(R.string.premium_only_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(unpaid.isFinishing)

        SocialXSharePref.subStatus = true
        val picker = Robolectric.buildActivity(FocusModeFloatingActivity::class.java).setup().get()
        click(picker, R.id.customButton)
        assertEquals(View.VISIBLE, picker.binding.customLayout.visibility)
        assertEquals(View.GONE, picker.binding.presetLayout.visibility)
        // Both values fall outside the 10 to 120 range. Each one sets the field's error and keeps
        // the picker open.
        for (refused in listOf("5", "130")) {
            picker.binding.editCustom.editText!!.setText(refused)
            click(picker, R.id.submit)
            assertEquals(app.getString(R.string.fml_no_input_enter), picker.binding.editCustom.error.toString())
            assertFalse(picker.isFinishing)
        }
        picker.binding.editCustom.editText!!.setText("45")
        click(picker, R.id.submit)
        assertTrue(picker.isFinishing)
        // The accepted value is stored in minutes before the first alert opens.
        assertEquals(45L, SocialXSharePref.HELP_ME_SELECTED_TIME)
        next(AlertFlotingActivity::class.java)
    }

    @Test
    fun closingThePickerOrTheAlertStartsNothing() {
        val picker = Robolectric.buildActivity(FocusModeFloatingActivity::class.java).setup().get()
        click(picker, R.id.close)
        assertTrue(picker.isFinishing)
        // Closed without a choice, the selected time stays 0.
        assertEquals(0L, SocialXSharePref.HELP_ME_SELECTED_TIME)

        // With alertType 2, the secondary button finishes the alert and focus stays off.
        val alert = Robolectric.buildActivity(AlertFlotingActivity::class.java, Intent().putExtra("alertType", 2)).setup().get()
        click(alert, R.id.secondaryButton)
        assertTrue(alert.isFinishing)
        assertFalse(SocialXSharePref.PANIC_BUTTON_STATUS)
    }

    @Test
    fun internetOffAlertOpensTheWifiSettings() {
        // With alertType 3, the primary button finishes the alert and opens the Wi-Fi settings.
        val alert = Robolectric.buildActivity(AlertFlotingActivity::class.java, Intent().putExtra("alertType", 3)).setup().get()
        click(alert, R.id.primaryButton)
        assertTrue(alert.isFinishing)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(alert).nextStartedActivity.action)
    }
}
