/*
 * For the 12 to 13 step, gives NULL network types 0 and NULL content URI triggers a fixed blob, so
 * no row keeps NULL in either column; rows already set are left alone.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * NetworkType & ContentTrigger Migration: 12 to 13
 */
class MigrationNetworkType : Migration {

    constructor(startVersion: Int, endVersion: Int) : super(startVersion, endVersion)

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS " +
                "NULL "
        )
        db.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }

    companion object {
        val MIGRATION_12_13 = MigrationNetworkType(12, 13)
    }
}
