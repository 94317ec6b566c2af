/*
 * Shows Task entries as rows with a struck-through title and edit and delete icons, inflated from
 * item_todo_task_completed. Each bind attaches new listeners that capture the Task itself, not its
 * position. Edit calls onEditListener with the task and its id, and delete calls onDeleteListener
 * with the task. Nothing in the adapter removes a row or notifies the list.
 */
package app.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.dalberia.socialx.R
import io.dalberia.socialx.database.entities.Task

class TaskAdapter(
    private val context: Context,
    taskList: ArrayList<Task>,
) : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {
    /**
     * A mutable var so the list can be swapped. This class never edits it and never calls notify.
     */
    var tasks: MutableList<Task> = taskList
    var onEditListener: ((Task, Int) -> Unit)? = null
    var onDeleteListener: ((Task) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TaskViewHolder {
        val view =
            LayoutInflater
                .from(context)
                .inflate(
                    R.layout.item_todo_task_completed,
                    parent,
                    false,
                )
        return TaskViewHolder(view)
    }

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(
        holder: TaskViewHolder,
        position: Int,
    ) {
        val task = tasks[position]
        holder.itemView.findViewById<TextView>(R.id.tv_item_todo_task_title).text =
            task.title
        // The strike-through is OR-ed in, so the title keeps its other paint flags.
        holder.itemView
            .findViewById<TextView>(R.id.tv_item_todo_task_title)
            .apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        // The listener holds the task bound now. If tasks changes without a rebind, a tap still
        // reports the old Task.
        holder.itemView.findViewById<ImageView>(R.id.iv_item_todo_task_edit).setOnClickListener(
            TaskAdapterEditClickListener(
                adapter = this,
                task = task,
            ),
        )
        // Delete passes only the task. Removing it from tasks and notifying the RecyclerView is
        // left to whoever set onDeleteListener.
        holder.itemView.findViewById<ImageView>(R.id.iv_item_todo_task_delete).setOnClickListener(
            TaskAdapterDeleteClickListener(
                adapter = this,
                task = task,
            ),
        )
    }

    inner class TaskViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)
}
