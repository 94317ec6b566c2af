package app.work

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.Clock

/**
 * Deletes work specs in states 2, 3 and 5 whose retention period has passed
 * and on which no other work still depends.
 */
class PruneWorkSpecsCallback(val clock: Clock) : RoomDatabase.Callback() {

    override fun onOpen(db: SupportSQLiteDatabase) {
        db.beginTransaction()

        try {
            // A spec survives while any dependent work is outside states 2, 3 and 5; the cutoff is
            // now minus the prune threshold.
            db.execSQL(
                "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < " +
                    (clock.currentTimeMillis() - PruneUtils.PRUNE_THRESHOLD_MILLIS) +
                    " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
            )
            // Without this mark, endTransaction rolls the delete back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
