/*
 * Runs the Task query that TaskDaoImpl.getAll prepares and turns the cursor rows into a list of
 * Task objects, mapping NULL columns to null. It reads through the owner's database field and
 * keeps the same statement across calls, closing only each call's cursor.
 */
package app.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow

import android.database.Cursor

import io.dalberia.socialx.database.entities.Task

import java.util.ArrayList
import java.util.concurrent.Callable

public class TaskQueryCallable(val owner: TaskDaoImpl, val statement: RoomSQLiteQuery) : Callable<ArrayList<Task>?> {
    override fun call(): ArrayList<Task> {
        // The query runs on whichever thread calls call(). The statement stays acquired so that a
        // later call can reuse it.
        val _cursor: Cursor = owner.__db.query(statement, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfIsComplete: Int = getColumnIndexOrThrow(_cursor, "isComplete")
            val _result: ArrayList<Task> = ArrayList<Task>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: Task
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpIsComplete: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfIsComplete)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsComplete)
                }
                // A stored 0 gives false, 1 or 5 gives true, and NULL gives null.
                _tmpIsComplete = if (_tmp == null) null else _tmp != 0
                _item = Task(_tmpId,_tmpTitle,_tmpIsComplete)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * The statement returns to Room's pool only when this callable is garbage collected and its
     * finalizer runs.
     */
    protected fun finalize() {
        statement.release()
    }
}
