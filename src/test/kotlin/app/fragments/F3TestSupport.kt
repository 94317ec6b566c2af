package app.fragments

import android.os.Looper
import io.dalberia.socialx.database.AppDatabase
import io.dalberia.socialx.database.entities.AppWiseSpent
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Shared steps of the tracked-apps, charts and to-do tests. */
object F3TestSupport {
    /** AppDatabase keeps its instance in a static; each test gets a fresh one. */
    fun resetDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    /** Runs the main looper until [done] holds; background work (coroutines on IO) gets time too. */
    fun waitUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    fun dayKey(daysAgo: Int): String = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        .format(Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }.time)

    fun row(pkg: String, daysAgo: Int, spentMin: Long, limitMin: Long = 0) =
        AppDatabase.getDatabase().appWiseSpentDao()
            .insert(AppWiseSpent(null, dayKey(daysAgo), spentMin * 60_000, limitMin * 60_000, pkg))
}
