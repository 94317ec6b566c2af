/*
 * Adds a run_in_foreground column to workspec for the 8 to 9 step; existing rows get 0, and SQLite
 * needs that default to add a NOT NULL column.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * RunInForeground Migration: 8 to 9
 */
public class MigrationRunInForeground : Migration {
    public constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    public override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN " +
            "`run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }

    public companion object {
        public val MIGRATION_8_9: MigrationRunInForeground = MigrationRunInForeground(8, 9)
    }
}
