/*
 * Adds two NOT NULL integer columns to workspec for the 4 to 5 step and fills existing rows with
 * -1; SQLite requires a default when adding a NOT NULL column.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from 4 to 5
 */
class MigrationContentTrigger : Migration {

    constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` " +
                "INTEGER NOT NULL DEFAULT -1"
        )
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT " +
                "NULL DEFAULT -1"
        )
    }

    companion object {
        val MIGRATION_4_5 = MigrationContentTrigger(4, 5)
    }
}
