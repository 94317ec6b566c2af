package app.dao

import Y1.d_2
import Y1.e_2
import Y1.i_2
import Y1.j
import Y1.m_2
import Y1.o_2
import Y1.s_2
import Y1.u_2

import a2.a_2

import android.database.Cursor

import io.dalberia.socialx.database.entities.Task

import java.util.ArrayList
import java.util.Locale

/**
 * Writes run inside a transaction: n() is reached only if every step succeeds, and j() runs in
 * finally either way.
 */
public class TaskDaoImpl(
    __db: m_2,
) : TaskDao {
    val __db: m_2

    val __insertionAdapterOfTask: e_2<Task>

    val __deletionAdapterOfTask: d_2<Task>

    init {
        this.__db = __db
        this.__insertionAdapterOfTask = object : e_2<Task>(__db) {
            // OR REPLACE means a row with an existing id is overwritten instead of failing the
            // insert.
            override fun c(): String = "INSERT OR REPLACE INTO `Task` (`id`,`title`,`isComplete`) VALUES (?,?,?)"

            override fun e(statement: c2.f_2, entity: Task) {
                // Binding indexes are 1-based and follow the column order in c(); a null field
                // binds NULL.
                if (entity.id == null) {
                    statement.m0(1)
                } else {
                    statement.I(1, entity.id.toLong())
                }
                if (entity.title == null) {
                    statement.m0(2)
                } else {
                    statement.m(2, entity.title)
                }
                // The Boolean is stored as an integer, e.g. true → 1, false → 0; null stays NULL.
                val _tmp: Int? = if (entity.isComplete == null) null else if (entity.isComplete) 1 else 0
                if (_tmp == null) {
                    statement.m0(3)
                } else {
                    statement.I(3, _tmp.toLong())
                }
            }
        }
        this.__deletionAdapterOfTask = object : d_2<Task>(__db) {
            // Rows match by id only; a null id binds NULL, and `id = NULL` matches no row in SQL.
            override fun c(): String = "DELETE FROM `Task` WHERE `id` = ?"

            override fun e(statement: c2.f_2, entity: Task) {
                if (entity.id == null) {
                    statement.m0(1)
                } else {
                    statement.I(1, entity.id.toLong())
                }
            }
        }
        // The clearing statement is created but not kept.
        object : u_2(__db) {
            override fun c(): String = "DELETE FROM Task"
        }
    }

    public override fun insertAll(vararg tasks: Task) {
        __db.b()
        __db.c()
        try {
            // One statement is acquired and reused for every task, then handed back through d()
            // even if a bind throws.
            val _stmt: c2.f_2 = __insertionAdapterOfTask.a()
            try {
                // An empty vararg skips the loop but still commits an empty transaction.
                for (task in tasks) {
                    __insertionAdapterOfTask.e(_stmt, task)
                    _stmt.O0()
                }
            } finally {
                __insertionAdapterOfTask.d(_stmt)
            }
            __db.n()
        } finally {
            __db.j()
        }
    }

    public override fun delete(task: Task) {
        __db.b()
        __db.c()
        try {
            __deletionAdapterOfTask.f(task)
            __db.n()
        } finally {
            __db.j()
        }
    }

    public override fun getAll(): s_2<ArrayList<Task>> {
        val _sql: String = "SELECT * FROM Task"
        // The 0 matches the number of ? placeholders in the query.
        val _statement: o_2 = o_2.j(0, _sql)
        val _tracker: j = __db.e
        val _tableNames: Array<String> = arrayOf<String>("Task")
        val _callable = TaskQueryCallable(this, _statement)
        // Each resolved table must be known to the tracker, or IllegalArgumentException is thrown
        // before any query runs.
        val _resolvedTables: Array<String> = _tracker.d(_tableNames)
        for (_table in _resolvedTables) {
            val _knownTables = _tracker.d
            // Locale.US keeps lowercasing independent of the device locale.
            if (!_knownTables.containsKey(_table.lowercase(Locale.US))) {
                throw IllegalArgumentException("There is no table with name " + _table)
            }
        }
        val _container: i_2 = _tracker.j_2
        // Nothing is read here; the query runs when s_2 invokes the callable, which also keeps the
        // statement.
        return s_2(_container.a as m_2, _container, _callable, _resolvedTables)
    }

    public override fun getTasks(): ArrayList<Task> {
        val _sql: String = "SELECT * FROM Task"
        val _statement: o_2 = o_2.j(0, _sql)
        __db.b()
        // The statement is released in finally, after the cursor is closed.
        val _cursor: Cursor = __db.l(_statement, null)
        try {
            val _cursorIndexOfId: Int = a_2.a(_cursor, "id")
            val _cursorIndexOfTitle: Int = a_2.a(_cursor, "title")
            val _cursorIndexOfIsComplete: Int = a_2.a(_cursor, "isComplete")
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
                // Any nonzero value reads as true, e.g. 2 → true.
                _tmpIsComplete = if (_tmp == null) null else _tmp != 0
                _item = Task(_tmpId,_tmpTitle,_tmpIsComplete)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.t()
        }
    }
}
