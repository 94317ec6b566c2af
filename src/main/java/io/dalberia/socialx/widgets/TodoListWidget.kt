package io.dalberia.socialx.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import io.dalberia.socialx.R
import io.dalberia.socialx.activities.MainActivity
import io.dalberia.socialx.services.WidgetService
import io.dalberia.socialx.utils.SocialXSharePref
import timber.log.Timber

/**
 * Implementation of App Widget functionality.
 */
class TodoListWidget : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("====>> onReceived for the widget")
        // The click action is handled before super, so a row click opens the app and then still
        // passes through the base dispatch.
        if (intent!!.action.equals(TOAST_ACTION)) {
            // The widget id and item position are read here, but their values are not used.
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID)
            intent.getIntExtra(EXTRA_ITEM, 0)

            val i = Intent(context, MainActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The flag is set before the activity starts, so it is already in place when
            // MainActivity runs.
            SocialXSharePref.takeToTodoList = true
            context!!.startActivity(i)
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        Timber.d("====>> onUpdated it in the Widget")
        for (appWidgetId in appWidgetIds!!) {
            Timber.d("====>> from onUpdated")
            // Specify the service to provide data for the collection widget.  Note that we need to
            // embed the appWidgetId via the data otherwise it will be ignored.
            val intent = Intent(context, WidgetService::class.java)
            // The id is put both in the extras and, through the data URI on the next line, in the
            // intent itself.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            val packageName = context!!.packageName
            val rv = RemoteViews(packageName, R.layout.todo_widget_layout).apply {
                // The list view gets its rows from WidgetService, bound through the id-specific
                // intent.
                setRemoteAdapter(R.id.todo_listView_widget, intent)
            }

            // Here we setup the intent which points to the TodoListWidget which will be the provider which will
            // launch any changes we make
            val toastIntent = Intent(context, TodoListWidget::class.java)
            toastIntent.action = TOAST_ACTION
            // Reusing the service intent's URI as data gives each widget a distinct broadcast
            // intent, even though every widget uses the same request code.
            toastIntent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            val toastPendingIntent = PendingIntent.getBroadcast(
                context,
                defaultRequestCode,
                toastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Each row's fill-in intent is merged into this template, so a row tap sends
            // TOAST_ACTION to this provider.
            rv.setPendingIntentTemplate(R.id.todo_listView_widget, toastPendingIntent)
            // This makes the service reload its items, so the list reflects current data on each
            // update.
            appWidgetManager?.notifyAppWidgetViewDataChanged(appWidgetId, R.id.todo_listView_widget)
            appWidgetManager?.updateAppWidget(appWidgetId, rv)

        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        /**
         * The two string keys only need to match between the PendingIntent built in onUpdate and
         * the checks in onReceive.
         */
        private const val TOAST_ACTION = "com.example.android.todoListWidget.TOAST_ACTION"
        private const val EXTRA_ITEM = "com.example.android.stackwidget.EXTRA_ITEM"
        /**
         * The same request code serves every widget's click template. The data URI set in onUpdate
         * keeps them apart.
         */
        const val defaultRequestCode = 0
    }
}
