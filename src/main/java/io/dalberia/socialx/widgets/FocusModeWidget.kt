/*
 * A home-screen widget with one button that starts focus mode or shows a panic countdown. The
 * companion keeps the single panic CountDownTimer. startPanicTimer stores a panic end time and
 * starts PanicCountdownTimer. Each tick of that timer writes AppBlockUtils.defaultLabel and calls
 * sendWidgetUpdateBroadcast, which re-runs onUpdate so every widget redraws with the label. A
 * click reaches onReceive through the PendingIntent built in onUpdate. There it is checked against
 * the stored end time and the accessibility service state.
 */
package io.dalberia.socialx.widgets

import org.joda.time.DateTime
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.widget.RemoteViews
import android.widget.Toast
import io.dalberia.socialx.R
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.activities.FocusModeFloatingActivity
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

/**
 * Implementation of App Widget functionality.
 */
class FocusModeWidget : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first, so the platform's own widget actions, including the update broadcast,
        // still reach onUpdate.
        super.onReceive(context, intent)
        if ("TitleClickTag" == intent?.action) {
            Timber.d("====>> clicked on the widget")
            if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                // The stored value is the panic end time set by startPanicTimer. Once it has
                // passed, a click opens focus mode. While it is ahead, it only shows a toast.
                if(!DateTime().isBefore(SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME)){
                    // Without the accessibility service, the button label is swapped for an enable
                    // prompt, the widgets redraw, and the main activity opens instead of focus
                    // mode.
                    if(!AppBlockUtils.isAccessibilityServiceEnabled(context!!)){
                        AppBlockUtils.defaultLabel = SocialXApplication.getAppContext().getString(R.string.enable_auto_focus)
                        WidgetActions.sendWidgetUpdateBroadcast()
                        Toast.makeText(SocialXApplication.getAppContext(), 2131951843, Toast.LENGTH_SHORT).show()
                        val i = Intent(SocialXApplication.getAppContext(), MainActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        SocialXApplication.getAppContext().startActivity(i)
                    }else{
                        // With the service on, the click opens the focus mode activity as a new,
                        // cleared task, because the start comes from a non-activity context.
                        val i = Intent(SocialXApplication.getAppContext(), FocusModeFloatingActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        SocialXApplication.getAppContext().startActivity(i)
                    }
                }else{
                    Toast.makeText(SocialXApplication.getAppContext(), 2131952212, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) { // There may be multiple widgets active, so update all of them
            val views = RemoteViews(context?.packageName, R.layout.focus_mode_widget)
            // An empty label leaves the layout's own button text in place.
            if(AppBlockUtils.defaultLabel.isNotEmpty()){
                views.setTextViewText(R.id.button_start_stop_concentration, AppBlockUtils.defaultLabel)
            }
            Timber.d("before click the widget")
            // The custom action lets onReceive tell a button click apart from other broadcasts
            // this provider gets.
            val intent = Intent(context, FocusModeWidget::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                action = "TitleClickTag"
            }
            val pendingAppIntent: PendingIntent = PendingIntent.getBroadcast(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.background_linear_layout, pendingAppIntent)
            if (appWidgetManager != null) {
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    companion object WidgetActions {
        @JvmField
        var panicTimer: CountDownTimer? = null

        /**
         * Collects the ids of every placed FocusModeWidget and sends the standard update action
         * with them. The base onReceive then calls onUpdate for those ids.
         */
        fun sendWidgetUpdateBroadcast() {
            // Send broadcast to update the widget
            val updateIntent = Intent(SocialXApplication.getAppContext(), FocusModeWidget::class.java)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val widgetManager = AppWidgetManager.getInstance(SocialXApplication.getAppContext())
            val widgetIds = widgetManager.getAppWidgetIds(ComponentName(SocialXApplication.getAppContext(), FocusModeWidget::class.java))
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            SocialXApplication.getAppContext().sendBroadcast(updateIntent)
        }

        /**
         * Marks panic as active, stores the end time, and replaces any running timer, so only one
         * countdown drives the label.
         */
        fun startPanicTimer(
        ) {
            SocialXSharePref.PANIC_BUTTON_STATUS = true

            // End time of the panic timer: now plus the selected minutes
            SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME = fun(): Long {
                val d = DateTime()
                // Example: a selection of 30 at 10:00 gives an end time of 10:30. A selection of 0
                // keeps the end at now, so the timer finishes almost at once.
                val minutes = SocialXSharePref.HELP_ME_SELECTED_TIME.toInt()
                // A selection of 0 skips the add, and the end time stays at now.
                if (minutes != 0) {
                    val minutesField = d.chronology.minutes()
                    val instant = minutesField.add(d.millis,minutes)
                    // The add result is used only when it moved the instant. Otherwise now is
                    // kept.
                    if (instant != d.millis) {
                        return DateTime(instant, d.chronology).millis
                    }
                }
                return d.millis
            }()

            // Cancelling first stops an older timer from ticking alongside the new one and
            // overwriting the label.
            if (panicTimer != null) {
                panicTimer!!.cancel()
                panicTimer = null
            }
            Timber.d("==>>== widget timer started")
            // Example: a 30-minute end time gives about 1,800,000 ms, counted down in 1000 ms ticks.
            val millisInFuture = SocialXSharePref.PANIC_BUTTON_TIMER_START_TIME - DateTime().millis
            // Ticks once per second, so the label redraws every second.
            val countDownInterval: Long = 1000
            panicTimer= PanicCountdownTimer(millisInFuture, countDownInterval)

            panicTimer?.start()
        }


    }
}
