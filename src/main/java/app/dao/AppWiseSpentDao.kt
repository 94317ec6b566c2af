/*
 * Declares the data access contract for AppWiseSpent records, keyed by package name and a date
 * passed as a String. It covers writes that set a daily limit or spent amount, inserts and
 * deletes, and reads that return record lists, date lists, or Long totals and counts.
 */
package app.dao

import io.dalberia.socialx.database.entities.AppWiseSpent

import java.util.ArrayList

interface AppWiseSpentDao {
    fun setDailyLimit(packageName: String, limit: Long, date: String)

    fun getAllSpent(): ArrayList<AppWiseSpent>

    fun insert(appWiseSpent: AppWiseSpent)

    fun getTotalSpent(date: String): Long

    fun getSpentForPackageOnDate(packageName: String, date: String): ArrayList<AppWiseSpent>
    fun getSpentList(): ArrayList<AppWiseSpent>

    fun deleteByPackage(packageName: String)

    fun updateSpent(packageName: String, spent: Long, date: String)

    fun getLatestSpent(packageName: String): Long

    fun delete(appWiseSpent: AppWiseSpent)

    fun getSpentByPackage(packageName: String): ArrayList<AppWiseSpent>
    fun getSpentCount(packageName: String): Long
    fun clearSpent()

    fun getSpentForDate(date: String): ArrayList<AppWiseSpent>

    fun getSpentDates(): ArrayList<String>
}
