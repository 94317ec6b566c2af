/*
 * Shows Task entries as rows with a title and edit and delete icons, inflated from item_todo_list.
 * Unlike TaskAdapter, it does not strike through the title. Each bind gives the icons fresh
 * listeners that capture the row's Task. Edit passes the task and its non-null id to
 * onEditListener, and delete passes only the task to onDeleteListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.dalberia.socialx.R
import io.dalberia.socialx.database.entities.Task

class TaskListAdapter(
    private val context: Context,
    taskList: ArrayList<Task>,
) : RecyclerView.Adapter<TaskListAdapter.TaskListViewHolder>() {
    /**
     * A mutable var so callers can swap the list. The adapter neither edits it nor calls notify.
     */
    var tasks: MutableList<Task> = taskList
    var onEditListener: ((Task, Int) -> Unit)? = null
    var onDeleteListener: ((Task) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TaskListViewHolder {
        val view =
            LayoutInflater
                .from(context)
                .inflate(
                    R.layout.item_todo_list,
                    parent,
                    false,
                )
        return TaskListViewHolder(view)
    }

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(
        holder: TaskListViewHolder,
        position: Int,
    ) {
        val task = tasks[position]
        holder.itemView.findViewById<TextView>(R.id.tv_item_todo_title).text =
            task.title
        // A new listener on every bind makes a recycled row report the task it now shows.
        holder.itemView.findViewById<ImageView>(R.id.iv_item_todo_edit).setOnClickListener(
            TaskListEditClickListener(
                adapter = this,
                task = task,
            ),
        )
        // The adapter does not remove the row itself; the onDeleteListener owner must update tasks
        // and notify.
        holder.itemView.findViewById<ImageView>(R.id.iv_item_todo_delete).setOnClickListener(
            TaskListDeleteClickListener(
                adapter = this,
                task = task,
            ),
        )
    }

    inner class TaskListViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)
}
