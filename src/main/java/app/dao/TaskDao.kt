package app.dao

import androidx.lifecycle.LiveData

import io.dalberia.socialx.database.entities.Task

import java.util.ArrayList

interface TaskDao {
    fun insertAll(vararg tasks: Task)
    fun delete(task: Task)
    /**
     * getAll defers the query inside the LiveData; getTasks reads immediately.
     */
    fun getAll(): LiveData<ArrayList<Task>>
    fun getTasks(): ArrayList<Task>
}
