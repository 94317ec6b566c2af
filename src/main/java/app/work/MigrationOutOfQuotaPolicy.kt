/*
 * Adds the out_of_quota_policy column to workspec for the 11 to 12 step and sets existing rows to
 * 0; the default is what lets SQLite add a NOT NULL column.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from 11 to 12
 */
public class MigrationOutOfQuotaPolicy : Migration {

    public constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    public override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` " +
                "INTEGER NOT NULL DEFAULT 0"
        )
    }

    public companion object {
        public val MIGRATION_11_12: MigrationOutOfQuotaPolicy = MigrationOutOfQuotaPolicy(11, 12)
    }
}
