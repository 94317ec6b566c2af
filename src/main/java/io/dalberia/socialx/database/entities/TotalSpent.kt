/*
 * Maps a row of social_x_total_spent that holds a date with its total spent and daily limit
 * values; a null id lets Room generate one on insert.
 */
package io.dalberia.socialx.database.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "social_x_total_spent")
class TotalSpent (
    @PrimaryKey(autoGenerate = true) var id: Int? = null,

    @ColumnInfo(name = "date")
    var date: String?,

    @ColumnInfo(name = "total_spent")
    var totalSpent: Long?,

    @ColumnInfo(name = "daily_limit")
    var dailyLimit: Long?
)
