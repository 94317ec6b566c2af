/*
 * Maps one row of social_x_app_wise_spent: a date, total spent and daily limit for one app
 * package, plus a delete flag stored as INTEGER. Room generates a null id on insert.
 */
package io.dalberia.socialx.database.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "social_x_app_wise_spent")
data class AppWiseSpent(

    @PrimaryKey(autoGenerate = true) var id: Int? = null,

    @ColumnInfo(name = "date")
    var date: String?,

    @ColumnInfo(name = "app_total_spent")
    var appTotalSpent: Long?,

    @ColumnInfo(name = "app_daily_limit")
    var appDailyLimit: Long?,

    @ColumnInfo(name = "app_package_name")
    var appPackageName: String?,

    @ColumnInfo(name = "delete_request")
    var deleteRequest: Boolean? = false
)
