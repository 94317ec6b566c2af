/*
 * Hands its captured Task to the adapter's onItemClickListener. The callback is read at click
 * time, so a later assignment still applies.
 */
package app.adapters

import android.view.View
import io.dalberia.socialx.database.entities.Task

internal class TaskItemClickListener(
    private val adapter: TaskItemAdapter,
    private val task: Task,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClickListener?.invoke(task)
    }
}
