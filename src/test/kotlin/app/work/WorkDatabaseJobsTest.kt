/*
 * Robolectric tests for the work-scheduling database code: migration objects run against a
 * hand-built version-1 workspec table, a prune callback run on open, and an action that enqueues a
 * named periodic check. Each test builds its own database or WorkManagerImpl around a direct
 * executor that runs tasks on the calling thread, so their effects can be read right after the
 * call. Time comes from a Clock fixed at ten prune thresholds, so rows dated two thresholds back
 * count as old.
 */
package app.work

import android.app.Application
import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.OperationImpl
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * A worker that always succeeds; the specs below need a real worker class name.
 */
class CheckWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork() = Result.success()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkDatabaseJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Runs each task immediately on the calling thread.
     */
    private val direct = Executor { it.run() }
    private val now = 10 * PruneUtils.PRUNE_THRESHOLD_MILLIS

    /**
     * Reads every row of the query as strings in column order; generateSequence stops at the first
     * null, which comes once the cursor is exhausted, and use closes the cursor.
     */
    private fun SupportSQLiteDatabase.rows(sql: String): List<List<String?>> = query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).map(c::getString) else null }.toList()
    }

    @Test
    fun migrationsChangeTheWorkTable() {
        // A null name gives an in-memory database at version 1 holding only four columns;
        // onUpgrade stays empty because the version never changes.
        val db = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                    "CREATE TABLE workspec (id TEXT PRIMARY KEY, period_start_time INTEGER, required_network_type INTEGER, content_uri_triggers BLOB)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()).writableDatabase
        // Row a has NULL network type and triggers; row b has network type 2 and the one-byte blob
        // 0x01.
        db.execSQL("INSERT INTO workspec VALUES ('a', 0, NULL, NULL), ('b', 0, 2, x'01')")
        listOf(MigrationContentTrigger.MIGRATION_4_5, MigrationPeriodIndex.MIGRATION_7_8, MigrationRunInForeground.MIGRATION_8_9,
            MigrationOutOfQuotaPolicy.MIGRATION_11_12, MigrationNetworkType.MIGRATION_12_13).forEach { it.migrate(db) }
        // Running MIGRATION_7_8 a second time must not throw, and the index check below shows it
        // adds no second index.
        MigrationPeriodIndex.MIGRATION_7_8.migrate(db)

        val defaults = db.rows("PRAGMA table_info(workspec)").associate { it[1] to it[4] }
        assertEquals(mapOf("trigger_content_update_delay" to "-1", "trigger_max_content_delay" to "-1", "run_in_foreground" to "0",
            "out_of_quota_policy" to "0"), defaults.filterKeys { it !in listOf("id", "period_start_time", "required_network_type", "content_uri_triggers") })
        assertEquals(listOf("index_WorkSpec_period_start_time"), db.rows("PRAGMA index_list(workspec)").map { it[1] }.filter { it!!.startsWith("index_") })
        // After the migrations, a's NULL network type reads 0 and its NULL triggers read as empty,
        // while b keeps 2 and its byte 0x01.
        assertEquals(listOf(listOf("a", "0", ""), listOf("b", "2", "\u0001")),
            db.rows("SELECT id, required_network_type, CAST(content_uri_triggers AS TEXT) FROM workspec ORDER BY id"))
    }

    @Test
    fun pruneDeletesOnlyOldFinishedWorkNothingWaitsOn() {
        // The true flag asks WorkManager for an in-memory test database.
        val db = WorkDatabase.create(context, direct, Clock { now }, true)
        fun spec(id: String, state: WorkInfo.State, enqueued: Long) =
            db.workSpecDao().insertWorkSpec(WorkSpec(id, CheckWorker::class.java.name).copy(state = state, lastEnqueueTime = enqueued))
        // With now at 10 thresholds, old is 8 thresholds, two thresholds before now.
        val old = now - 2 * PruneUtils.PRUNE_THRESHOLD_MILLIS
        spec("oldDone", WorkInfo.State.SUCCEEDED, old)
        spec("oldCancelled", WorkInfo.State.CANCELLED, old)
        spec("recentDone", WorkInfo.State.SUCCEEDED, now)
        spec("oldRunning", WorkInfo.State.RUNNING, old)
        spec("oldNeeded", WorkInfo.State.FAILED, old)
        spec("waiting", WorkInfo.State.BLOCKED, now)
        // Because waiting depends on oldNeeded, that failed and old spec must survive the prune.
        db.dependencyDao().insertDependency(Dependency("waiting", "oldNeeded"))

        // The callback is invoked by hand on the writable database, as it would be when the
        // database opens.
        PruneWorkSpecsCallback(Clock { now }).onOpen(db.openHelper.writableDatabase)

        val left = listOf("oldDone", "oldCancelled", "recentDone", "oldRunning", "oldNeeded", "waiting").filter { db.workSpecDao().getWorkSpec(it) != null }
        // Only oldDone and oldCancelled are removed: recentDone is too recent and oldRunning is
        // not finished.
        assertEquals(listOf("recentDone", "oldRunning", "oldNeeded", "waiting"), left)
    }

    @Test
    fun serviceCheckIsEnqueuedOnceUnderItsName() {
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        val tasks = WorkManagerTaskExecutor(direct)
        val db = WorkDatabase.create(context, direct, configuration.clock, true)
        // WorkManagerImpl is built by hand with no schedulers, so enqueued work is only stored and
        // never runs.
        val workManager = WorkManagerImpl(context, configuration, tasks, db, emptyList(), Processor(context, configuration, tasks, db), Trackers(context, tasks))
        fun request() = PeriodicWorkRequest.Builder(CheckWorker::class.java, 4, TimeUnit.HOURS).build()
        val first = request()
        val operation = OperationImpl()
        EnqueueServiceCheckAction(first, workManager, operation).invoke()
        // The first enqueue completes its operation with a result.
        assertNotNull(operation.result.get())
        // A second request under the same name leaves only the first request's id stored.
        EnqueueServiceCheckAction(request(), workManager, OperationImpl()).invoke()

        assertEquals(listOf(first.stringId), db.workSpecDao().getWorkSpecIdAndStatesForName("service checker").map { it.id })
        // WorkTypeLabeler names a spec built from a periodic request "Periodic" and a plain spec
        // "OneTime".
        assertEquals("Periodic", WorkTypeLabeler(db.workSpecDao().getWorkSpec(first.stringId)!!))
        assertEquals("OneTime", WorkTypeLabeler(WorkSpec("x", CheckWorker::class.java.name)))
        assertNull(db.workSpecDao().getWorkSpec("missing"))
    }
}
