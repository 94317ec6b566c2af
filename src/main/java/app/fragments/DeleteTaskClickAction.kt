/*
 * Deletes the clicked task through the fragment's database in a GlobalScope IO coroutine, then
 * refreshes the incomplete-task adapter at once, without waiting for the delete.
 */
package app.fragments

import io.dalberia.socialx.database.entities.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteTaskClickAction(private val fragment: TodoFragment) : Function1<Task, Unit> {

    override fun invoke(task: Task) {
        GlobalScope.launch(Dispatchers.IO) {
            fragment.db.taskDao().delete(task)
        }
        fragment.inCompleteAdapter.notifyDataSetChanged()
    }
}
