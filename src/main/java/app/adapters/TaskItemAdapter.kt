/*
 * Shows Task titles as single-text rows from item_todo_task and reports a tap on the whole row
 * through onItemClickListener. Each bind gives the row a TaskItemClickListener that holds the
 * row's Task, so the callback receives the task object rather than a position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.dalberia.socialx.R
import io.dalberia.socialx.database.entities.Task

class TaskItemAdapter(
    private val context: Context,
    taskList: ArrayList<Task>,
) : RecyclerView.Adapter<TaskItemAdapter.TaskItemViewHolder>() {
    /**
     * This is the very list object passed in. Outside changes to it reach the screen only after
     * the RecyclerView is notified.
     */
    private val tasks = taskList
    var onItemClickListener: ((Task) -> Unit)? = null

    inner class TaskItemViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TaskItemViewHolder {
        val view =
            LayoutInflater
                .from(context)
                .inflate(
                    R.layout.item_todo_task,
                    parent,
                    false,
                )
        return TaskItemViewHolder(view)
    }

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(
        holder: TaskItemViewHolder,
        position: Int,
    ) {
        val task = tasks[position]
        holder.itemView.findViewById<TextView>(R.id.tv_item_todo_task).text =
            task.title
        // A fresh listener on each bind makes a recycled row report the task it shows now, not the
        // one it held before.
        holder.itemView.setOnClickListener(
            TaskItemClickListener(
                adapter = this,
                task = task,
            ),
        )
    }
}
