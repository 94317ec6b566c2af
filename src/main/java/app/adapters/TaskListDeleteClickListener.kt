/*
 * Passes its captured Task to the adapter's onDeleteListener on click, doing nothing when none is
 * set.
 */
package app.adapters

import android.view.View
import io.dalberia.socialx.database.entities.Task

internal class TaskListDeleteClickListener(
    private val adapter: TaskListAdapter,
    private val task: Task,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onDeleteListener?.invoke(task)
    }
}
