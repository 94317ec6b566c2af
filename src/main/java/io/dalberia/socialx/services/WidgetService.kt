/*
 * Supplies an app widget's list with rows built from the incomplete tasks in the app database. The
 * service hands each host request a WidgetRemoteViewsFactory. The factory loads and filters tasks
 * in onCreate and again in onDataSetChanged, and keeps them in its tasks list. getCount and
 * getViewAt read only that list, so the rows reflect the data as of the last reload.
 */
package io.dalberia.socialx.services

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import io.dalberia.socialx.R
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.Task
import timber.log.Timber

class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return WidgetRemoteViewsFactory(applicationContext, intent!!)
    }
    class WidgetRemoteViewsFactory(val context: Context, intent: Intent) : RemoteViewsFactory
    {
        val appDatabase: AppDatabase = AppDatabase.getDatabase()
        var tasks: List<Task> = listOf()
        override fun onCreate() {
            tasks = filterIncompleteTasks(appDatabase.taskDao().getTasks())
        }

        override fun onDataSetChanged() {
            tasks = filterIncompleteTasks(appDatabase.taskDao().getTasks())
        }

        override fun onDestroy() {}
        override fun getCount(): Int {
            return tasks.size
        }

        // Position indexes the filtered list, not the raw table: with tasks [complete, open,
        // open], positions 0 and 1 map to the two open ones. The fill-in intent carries that
        // position so a click on the title can tell which row was tapped.
        override fun getViewAt(position: Int): RemoteViews {
            val row = RemoteViews(context.packageName, R.layout.widget_item)
            row.setTextViewText(R.id.tvName, tasks[position].title)
            Timber.d("====>>Widget Service ${tasks[position].title}")
            val extras = Bundle()
            extras.putInt("com.example.android.stackwidget.EXTRA_ITEM", position)
            val fillInIntent = Intent()
            fillInIntent.putExtras(extras)
            row.setOnClickFillInIntent(R.id.tvName, fillInIntent)
            return row
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        // Ids are plain positions and are reported as not stable, so an id moves to another task
        // whenever the filtered list changes.
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        companion object {
            fun filterIncompleteTasks(tasks: List<Task>): ArrayList<Task> {
                val tasksList = ArrayList<Task>()
                for (task in tasks) {
                    // isComplete is nullable, and a task whose flag is null makes the !! throw,
                    // which aborts the whole load.
                    if (!task.isComplete!!) {
                        tasksList.add(task)
                    }
                }
                return tasksList
            }
        }

        init {
            intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
    }
}
