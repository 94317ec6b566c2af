/*
 * On click, logs an event and adds the input text as an incomplete Task through addTask. Blank or
 * whitespace-only text is not added, the title is stored untrimmed, and the field is cleared in
 * every case.
 */
package app.fragments

import android.view.View
import io.dalberia.socialx.database.entities.Task
import io.dalberia.socialx.utils.AppBlockUtils

class TodoAddClickListener(private val fragment: TodoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        AppBlockUtils.logAnalyticsEvent(TodoFragment::class.java.simpleName, "ClickOnTodoListAddButton")

        val binding = fragment.bindings
        if (!binding.inputField.text.toString().isBlank()) {
            fragment.addTask(
                Task(
                    title = binding.inputField.text.toString(),
                    isComplete = false
                ), false
            )
        }
        binding.inputField.text.clear()
    }
}
