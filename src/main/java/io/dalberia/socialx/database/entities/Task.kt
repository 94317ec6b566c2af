/*
 * Maps a row of the Task table. A null id lets Room assign one, and isComplete is stored as
 * INTEGER.
 */
package io.dalberia.socialx.database.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class Task(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,

    @ColumnInfo(name = "title")
    var title: String?,

    @ColumnInfo(name = "isComplete")
    var isComplete: Boolean? = false,
)
