package app.dao

import Y1.s_2

import io.dalberia.socialx.database.entities.Task

import java.util.ArrayList

interface TaskDao {
    fun insertAll(vararg tasks: Task)
    fun delete(task: Task)
    /**
     * getAll defers the query inside s_2; getTasks reads immediately.
     */
    fun getAll(): s_2<ArrayList<Task>>
    fun getTasks(): ArrayList<Task>
}
