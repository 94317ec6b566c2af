/*
 * Calls the adapter's onEditListener with its Task and that task's id. The id must be non-null, or
 * the click throws.
 */
package app.adapters

import android.view.View
import io.dalberia.socialx.database.entities.Task

internal class TaskAdapterEditClickListener(
    private val adapter: TaskAdapter,
    private val task: Task,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onEditListener?.invoke(task, task.id!!)
    }
}
