/*
 * Each DAO method hands its SQL and arguments to one of three private helpers. write runs a
 * statement, number reads a single long, and rows turns every cursor row into an AppWiseSpent.
 * Reads call __db.query directly, with no transaction. Each call opens and closes its own
 * statement or cursor, so nothing is kept between calls.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SimpleSQLiteQuery
import io.dalberia.socialx.database.entities.AppWiseSpent
import java.util.ArrayList

/**
 * social_x_app_wise_spent holds one row per package and date (dd/MM/yyyy). Values are bound as
 * parameters; each write runs in a transaction, so observers of the table are told.
 */
public class AppWiseSpentDaoImpl(val __db: RoomDatabase) : AppWiseSpentDao {
    /**
     * Every query below names this table.
     */
    private val _table = "social_x_app_wise_spent"

    /** Sets the daily limit on the package's existing row of that date; with no row it writes nothing. */
    override fun setDailyLimit(packageName: String, limit: Long, date: String) =
        write("UPDATE $_table SET app_daily_limit = ? WHERE app_package_name = ? AND date = ?", limit, packageName, date)

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite yields them.
     */
    override fun getAllSpent(): ArrayList<AppWiseSpent> = rows("SELECT * FROM $_table")

    override fun insert(appWiseSpent: AppWiseSpent) = with(appWiseSpent) {
        // The columns are listed so that the six bound values follow exactly this order, and
        // reordering either side breaks the insert.
        write("INSERT INTO $_table (id,date,app_total_spent,app_daily_limit,app_package_name,delete_request) VALUES (?,?,?,?,?,?)",
            id, date, appTotalSpent, appDailyLimit, appPackageName, deleteRequest)
    }

    /** Time spent by all packages on that date. */
    override fun getTotalSpent(date: String): Long = number("SELECT SUM(app_total_spent) FROM $_table WHERE date = ?", date)

    /**
     * An empty list means the package has no row for that date, and AddPickedAppHandler relies on
     * that.
     */
    override fun getSpentForPackageOnDate(packageName: String, date: String): ArrayList<AppWiseSpent> =
        rows("SELECT * FROM $_table WHERE app_package_name = ? AND date = ?", packageName, date)

    /** The latest row of each package: one entry per tracked app. */
    override fun getSpentList(): ArrayList<AppWiseSpent> =
        rows("SELECT * FROM $_table WHERE id IN (SELECT MAX(id) FROM $_table GROUP BY app_package_name)")

    /**
     * Removes the package's rows for every date.
     */
    override fun deleteByPackage(packageName: String) = write("DELETE FROM $_table WHERE app_package_name = ?", packageName)

    /**
     * As with setDailyLimit, only a row that already exists is changed.
     */
    override fun updateSpent(packageName: String, spent: Long, date: String) =
        write("UPDATE $_table SET app_total_spent = ? WHERE app_package_name = ? AND date = ?", spent, packageName, date)

    /**
     * The highest id counts as the newest row, and with no row number returns 0.
     */
    override fun getLatestSpent(packageName: String): Long =
        number("SELECT app_total_spent FROM $_table WHERE app_package_name = ? ORDER BY id DESC LIMIT 1", packageName)

    /**
     * Matches by id only. A null id binds NULL, and id = NULL matches no row.
     */
    override fun delete(appWiseSpent: AppWiseSpent) = write("DELETE FROM $_table WHERE id = ?", appWiseSpent.id)

    override fun getSpentByPackage(packageName: String): ArrayList<AppWiseSpent> =
        rows("SELECT * FROM $_table WHERE app_package_name = ?", packageName)

    /**
     * COUNT always returns one row, so the result is the count itself, or 0 when there are none.
     */
    override fun getSpentCount(packageName: String): Long = number("SELECT COUNT(*) FROM $_table WHERE app_package_name = ?", packageName)

    override fun clearSpent() = write("DELETE FROM $_table")

    override fun getSpentForDate(date: String): ArrayList<AppWiseSpent> = rows("SELECT * FROM $_table WHERE date = ?", date)

    /** Each stored date once, in the order it was first recorded. */
    override fun getSpentDates(): ArrayList<String> {
        // Dates are ordered by their lowest id. For example, ids 1 and 3 on date A and id 2 on
        // date B give A, then B.
        val _cursor: Cursor = __db.query(SimpleSQLiteQuery("SELECT date FROM $_table GROUP BY date ORDER BY MIN(id)"))
        try {
            val _result = ArrayList<String>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    private fun write(sql: String, vararg args: Any?) {
        val _stmt = __db.compileStatement(sql)
        // The arguments fill the ? placeholders in order before the transaction begins.
        SimpleSQLiteQuery.bind(_stmt, args)
        __db.beginTransaction()
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // change back.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            // Both calls run in finally, so the transaction ends and the statement closes even on
            // failure.
            __db.endTransaction()
            _stmt.close()
        }
    }

    /** The first column of the first row; 0 when there is no row or it is NULL (SUM of no rows). */
    private fun number(sql: String, vararg args: Any?): Long {
        val _cursor: Cursor = __db.query(SimpleSQLiteQuery(sql, args))
        try {
            return if (_cursor.moveToFirst()) _cursor.getLong(0) else 0L
        } finally {
            _cursor.close()
        }
    }

    private fun rows(sql: String, vararg args: Any?): ArrayList<AppWiseSpent> {
        val _cursor: Cursor = __db.query(SimpleSQLiteQuery(sql, args))
        try {
            // Looking a column up by name throws if the query lacks any of the six columns, so
            // rows suits only SELECT * queries on this table.
            val _id = getColumnIndexOrThrow(_cursor, "id")
            val _date = getColumnIndexOrThrow(_cursor, "date")
            val _spent = getColumnIndexOrThrow(_cursor, "app_total_spent")
            val _limit = getColumnIndexOrThrow(_cursor, "app_daily_limit")
            val _packageName = getColumnIndexOrThrow(_cursor, "app_package_name")
            val _deleteRequest = getColumnIndexOrThrow(_cursor, "delete_request")
            val _result = ArrayList<AppWiseSpent>(_cursor.count)
            while (_cursor.moveToNext()) {
                // Each NULL column becomes null, and delete_request reads as true for any non-zero
                // integer.
                _result.add(AppWiseSpent(
                    if (_cursor.isNull(_id)) null else _cursor.getInt(_id),
                    if (_cursor.isNull(_date)) null else _cursor.getString(_date),
                    if (_cursor.isNull(_spent)) null else _cursor.getLong(_spent),
                    if (_cursor.isNull(_limit)) null else _cursor.getLong(_limit),
                    if (_cursor.isNull(_packageName)) null else _cursor.getString(_packageName),
                    if (_cursor.isNull(_deleteRequest)) null else _cursor.getInt(_deleteRequest) != 0
                ))
            }
            return _result
        } finally {
            _cursor.close()
        }
    }
}
