package app.fragments

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.database.entities.Task
import io.dalberia.socialx.widgets.TodoListWidget

class TaskListObserver(private val fragment: TodoFragment) : Observer<List<Task>> {
    override fun onChanged(tasks: List<Task>) {
        val completedTasks = mutableListOf<Task>()
        val pendingTasks = mutableListOf<Task>()
        for (task in tasks) {
            when (task.isComplete) {
                true -> completedTasks.add(task)
                false -> pendingTasks.add(task)
                // Tasks whose completion flag is null go into neither list, so neither adapter
                // shows them.
                null -> {}
            }
        }
        // The filter card and completed list are hidden only when no task is complete, and
        // INVISIBLE keeps their layout space.
        if (completedTasks.size > 0) {
            fragment.bindings.includedFilter.cardView.visibility = View.VISIBLE
            fragment.bindings.listView.visibility = View.VISIBLE
        } else {
            fragment.bindings.includedFilter.cardView.visibility = View.INVISIBLE
            fragment.bindings.listView.visibility = View.INVISIBLE
        }
        fragment.completeAdapter.tasks = completedTasks
        fragment.completeAdapter.notifyDataSetChanged()
        fragment.inCompleteAdapter.tasks = pendingTasks
        fragment.inCompleteAdapter.notifyDataSetChanged()
        SocialXApplication.getAppContext().sendBroadcast(Intent(SocialXApplication.getAppContext(), TodoListWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(SocialXApplication.getAppContext()).getAppWidgetIds(ComponentName(SocialXApplication.getAppContext(), TodoListWidget::class.java)))
        })
        fragment.syncWidgetCheckBoxes(fragment.bindings.cbHomeScreen, fragment.bindings.cbLockScreen)
    }
}
