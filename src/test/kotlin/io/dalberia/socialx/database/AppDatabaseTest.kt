/*
 * Tests the Room database's two DAOs against a fresh instance for each test. Task rows are watched
 * through the LiveData from getAll, while direct getTasks reads confirm the same state; writing a
 * loaded task back through insertAll changes it in place. AppWiseSpent rows are keyed by package
 * and date string, and the checks trace how spent time, daily limits, per-date totals and deletes
 * combine across two days and two packages.
 */
package io.dalberia.socialx.database

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.Observer
import io.dalberia.socialx.database.entities.AppWiseSpent
import io.dalberia.socialx.database.entities.Task
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /** Room's query executor and LiveData run inline, so observers see each write at once. */
    @Before
    fun setUp() {
        resetDatabase()
        // Swaps the arch executor so disk-IO work and main-thread posts run on the calling thread;
        // otherwise LiveData updates could arrive after the assertions.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    /** AppDatabase caches its instance in a static; each test gets a new Application and file. */
    @After
    fun tearDown() {
        // Restores the default executors so later tests do not run inline.
        ArchTaskExecutor.getInstance().setDelegate(null)
        resetDatabase()
    }

    private fun resetDatabase() {
        // instance is AppDatabase's private static cache, so it is read and cleared by reflection.
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    @Test
    fun tasksAreAddedCompletedUncompletedAndDeleted() {
        val dao = AppDatabase.getDatabase().taskDao()
        var observed: List<Task> = emptyList()
        val live = dao.getAll()
        val observer = Observer<List<Task>> { observed = it }
        // observeForever needs no lifecycle owner, so the LiveData stays active for the whole test
        // and has to be removed at the end.
        live.observeForever(observer)

        dao.insertAll(Task(title = "read"), Task(title = "walk"))
        assertEquals(listOf("read" to false, "walk" to false), observed.map { it.title to it.isComplete })

        val read = dao.getTasks().first { it.title == "read" }
        read.isComplete = true
        // insertAll with an existing task replaces its row rather than adding one, since the list
        // still holds two entries.
        dao.insertAll(read)
        assertEquals(listOf("read" to true, "walk" to false), observed.map { it.title to it.isComplete })
        read.isComplete = false
        dao.insertAll(read)
        // Checked through the direct query here; the observer is checked again after the delete.
        assertEquals(listOf("read" to false, "walk" to false), dao.getTasks().map { it.title to it.isComplete })

        dao.delete(read)
        assertEquals(listOf("walk"), dao.getTasks().map { it.title })
        assertEquals(listOf("walk"), observed.map { it.title })
        live.removeObserver(observer)
    }

    @Test
    fun timeSpentIsRecordedUpdatedLimitedAndReadPerAppAndDate() {
        val dao = AppDatabase.getDatabase().appWiseSpentDao()
        val (day1, day2) = "01/03/2024" to "02/03/2024"
        for (date in listOf(day1, day2)) for (pkg in listOf("com.a", "com.b")) {
            // Four rows, two dates by two packages, each starting with zero spent and zero limit.
            dao.insert(AppWiseSpent(null, date, 0L, 0L, pkg))
        }
        dao.updateSpent("com.a", 60_000L, day1)
        dao.updateSpent("com.b", 30_000L, day1)
        dao.updateSpent("com.a", 90_000L, day2)
        // updateSpent sets the value rather than adding to it: 90 000 then 120 000 leaves 120 000,
        // not 210 000.
        dao.updateSpent("com.a", 120_000L, day2)
        // The limit goes only on com.b's day-two row, so the day-one limits stay 0.
        dao.setDailyLimit("com.b", 3_600_000L, day2)

        val b2 = dao.getSpentForPackageOnDate("com.b", day2).single()
        assertEquals(listOf(0L, 3_600_000L, false), listOf(b2.appTotalSpent, b2.appDailyLimit, b2.deleteRequest))
        assertEquals(listOf(120_000L to 0L), dao.getSpentForPackageOnDate("com.a", day2).map { it.appTotalSpent to it.appDailyLimit })
        assertEquals(listOf(0L, 0L), dao.getSpentForDate(day1).map { it.appDailyLimit })
        // Day one totals 60 000 + 30 000 = 90 000 and day two 120 000 + 0; a date with no rows
        // gives 0.
        assertEquals(90_000L, dao.getTotalSpent(day1))
        assertEquals(120_000L, dao.getTotalSpent(day2))
        assertEquals(0L, dao.getTotalSpent("03/03/2024"))
        // Each date appears once, in order.
        assertEquals(listOf(day1, day2), dao.getSpentDates())
        assertEquals(listOf("com.a", "com.b"), dao.getSpentForDate(day2).map { it.appPackageName })
        assertEquals(listOf(day1 to 60_000L, day2 to 120_000L), dao.getSpentByPackage("com.a").map { it.date to it.appTotalSpent })
        // Here getSpentList returns only the two day-two rows.
        assertEquals(listOf(day2, day2), dao.getSpentList().map { it.date })
        assertEquals(4, dao.getAllSpent().size)

        // Removes com.a on both dates, leaving com.b's two rows.
        dao.deleteByPackage("com.a")
        assertEquals(listOf("com.b", "com.b"), dao.getAllSpent().map { it.appPackageName })
        // Deleting each loaded row one at a time empties the table.
        dao.getSpentByPackage("com.b").forEach { dao.delete(it) }
        assertEquals(0, dao.getAllSpent().size)
    }
}
