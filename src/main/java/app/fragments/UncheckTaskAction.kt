package app.fragments

import io.dalberia.socialx.database.entities.Task

/**For uncheck selected task*/
class UncheckTaskAction(private val fragment: TodoFragment) : Function2<Task, Int, Unit> {

    override fun invoke(task: Task, position: Int) {
        // Clears the checked state of the task; position is unused.
        fragment.setTaskChecked(task, false)
    }
}
