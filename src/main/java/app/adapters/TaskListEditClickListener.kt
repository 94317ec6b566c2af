/*
 * Calls the adapter's onEditListener with its Task and the task's id. A null id makes the click
 * throw.
 */
package app.adapters

import android.view.View
import io.dalberia.socialx.database.entities.Task

internal class TaskListEditClickListener(
    private val adapter: TaskListAdapter,
    private val task: Task,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onEditListener?.invoke(task, task.id!!)
    }
}
