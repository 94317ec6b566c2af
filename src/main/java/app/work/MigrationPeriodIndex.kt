/*
 * Indexes workspec by period_start_time for the 7 to 8 step; IF NOT EXISTS keeps the statement
 * from failing when the index already exists.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration: 7 to 8
 */
public class MigrationPeriodIndex : Migration {
    public constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    public override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON " +
            "`workspec`(`period_start_time`)\n    ")
    }

    public companion object {
        public val MIGRATION_7_8: MigrationPeriodIndex = MigrationPeriodIndex(7, 8)
    }
}
