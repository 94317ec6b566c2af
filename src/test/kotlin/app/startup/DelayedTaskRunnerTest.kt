/*
 * Tests DelayedTaskRunner, which for the install-profile operation posts its work on the main
 * looper 5 to 6 seconds ahead, and SerialExecutor, which passes one task at a time to its backing
 * executor and the next only after the current one ends, whether it returned or threw.
 */
package app.startup

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelayedTaskRunnerTest {
    @Test
    fun profileWriteIsPostedFiveToSixSecondsLater() {
        DelayedTaskRunner(DelayedTaskRunner.OP_INSTALL_PROFILE, null, RuntimeEnvironment.getApplication()).run()
        // The delay is the time of the next scheduled main-looper task minus now, both read on the
        // uptime clock.
        val delay = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
        assertTrue("$delay", delay in 5000..5999)
    }

    @Test
    fun serialTasksRunInTurnEvenAfterAFailure() {
        val pending = ArrayDeque<Runnable>()
        val serial = SerialExecutor { pending.add(it) }
        val ran = mutableListOf<Int>()
        serial.execute { ran += 1; throw IllegalStateException() }
        serial.execute { ran += 2 }
        // Until the first task finishes, only it has been handed to the backing executor.
        assertEquals(1, pending.size)
        assertTrue(runCatching { pending.removeFirst().run() }.exceptionOrNull() is IllegalStateException)
        pending.removeFirst().run()
        assertEquals(listOf(1, 2), ran)
    }
}
