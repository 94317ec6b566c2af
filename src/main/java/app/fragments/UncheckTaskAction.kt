package app.fragments

import io.dalberia.socialx.database.entities.Task

/**For uncheck selected task*/
class UncheckTaskAction(private val fragment: TodoFragment) : Function2<Task, Int, Unit> {

    override fun invoke(task: Task, taskId: Int) {
        // Clears the checked state of the task; taskId is unused.
        fragment.setTaskChecked(task, false)
    }
}
