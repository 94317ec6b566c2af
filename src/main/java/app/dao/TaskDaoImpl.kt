/*
 * Implements TaskDao with Room for the Task table and its id, title and isComplete columns. The
 * init block builds two reusable statement adapters once: an INSERT OR REPLACE inserter and a
 * delete-by-id deleter. Each write runs in its own transaction. getTasks queries at once on the
 * calling thread and maps each cursor row to a Task. getAll instead hands a fresh statement to a
 * TaskQueryCallable and returns LiveData that runs that callable whenever the invalidation tracker
 * reports changes to Task. isComplete is stored as an integer 1 or 0, and null stays NULL in both
 * directions.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement

import android.database.Cursor

import io.dalberia.socialx.database.entities.Task

import java.util.ArrayList

/**
 * Writes run inside a transaction: setTransactionSuccessful() is reached only if every step
 * succeeds, and endTransaction() runs in finally either way.
 */
public class TaskDaoImpl(
    __db: RoomDatabase,
) : TaskDao {
    /**
     * Used for every query and transaction. The init block assigns it from the constructor
     * parameter of the same name, and TaskQueryCallable also reads it through its owner.
     */
    val __db: RoomDatabase

    val __insertionAdapterOfTask: EntityInsertionAdapter<Task>

    val __deletionAdapterOfTask: EntityDeletionOrUpdateAdapter<Task>

    init {
        this.__db = __db
        this.__insertionAdapterOfTask = object : EntityInsertionAdapter<Task>(__db) {
            // OR REPLACE means that a Task conflicting with an existing row on a unique or primary
            // key replaces that row instead of failing.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `Task` (`id`,`title`,`isComplete`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: Task) {
                // Binding indexes are 1-based and follow the column order in createQuery(); a null field
                // binds NULL.
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.id!!.toLong())
                }
                if (entity.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.title!!)
                }
                // For example, true binds 1, false binds 0 and null binds NULL, so an unknown
                // state is never stored as 0.
                val _tmp: Int? = if (entity.isComplete == null) null else if (entity.isComplete!!) 1 else 0
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp.toLong())
                }
            }
        }
        this.__deletionAdapterOfTask = object : EntityDeletionOrUpdateAdapter<Task>(__db) {
            // A Task with a null id binds NULL, and because id = NULL is never true in SQL, it
            // deletes nothing.
            override fun createQuery(): String = "DELETE FROM `Task` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: Task) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.id!!.toLong())
                }
            }
        }
        // The clearing statement is created but not kept.
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM Task"
        }
    }

    public override fun insertAll(vararg tasks: Task) {
        // Room throws if this blocking call is made inside a suspending transaction, and the check
        // comes before beginTransaction so no transaction is left open.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // One statement is reused for every task; an empty vararg still commits an empty
            // transaction.
            __insertionAdapterOfTask.insert(tasks)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun delete(task: Task) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handle() binds the task's id into the delete statement and executes it. A task whose
            // id matches no row leaves the table unchanged.
            __deletionAdapterOfTask.handle(task)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun getAll(): LiveData<ArrayList<Task>> {
        val _sql: String = "SELECT * FROM Task"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _tableNames: Array<String> = arrayOf<String>("Task")
        // The callable takes over the statement, so it is not released here the way getTasks
        // releases it.
        val _callable = TaskQueryCallable(this, _statement)
        // Each table must be known to the tracker, or IllegalArgumentException is thrown before
        // any query runs. Nothing is read here; the query runs when the LiveData invokes the
        // callable, which also keeps the statement.
        return __db.invalidationTracker.createLiveData(_tableNames, false, _callable)
    }

    /**
     * Runs the query synchronously on the calling thread and returns a new list, which is empty if
     * the table has no rows.
     */
    public override fun getTasks(): ArrayList<Task> {
        val _sql: String = "SELECT * FROM Task"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = __db.query(_statement, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfIsComplete: Int = getColumnIndexOrThrow(_cursor, "isComplete")
            // Sized to the row count up front, so the list never needs to grow while it is filled.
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
                // 0 maps to false, any other integer such as 1 or 5 maps to true, and NULL maps to
                // null, mirroring how bind() writes the column.
                _tmpIsComplete = if (_tmp == null) null else _tmp != 0
                _item = Task(_tmpId,_tmpTitle,_tmpIsComplete)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed before the statement goes back to the pool, and both happen
            // even when a column lookup throws.
            _cursor.close()
            _statement.release()
        }
    }
}
