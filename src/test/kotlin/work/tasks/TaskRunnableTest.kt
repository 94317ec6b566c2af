/*
 * Tests TaskRunnable's two kinds: kind 0 invalidates a Drawable once, and kind 1 cancels a
 * CoroutineWorker's job only after the worker's future has been cancelled. The tests run under
 * Robolectric with a plain Application for the worker's context. The file-wide suppression lets
 * them read worker.job and worker.future, which are not visible outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package work.tasks

import android.app.Application
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskRunnableTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun kindZeroInvalidatesTheDrawable() {
        val drawable = ColorDrawable()
        val invalidated = mutableListOf<Drawable>()
        drawable.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) { invalidated += who }
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        }
        TaskRunnable(drawable, 0).run()
        assertEquals(listOf<Drawable>(drawable), invalidated)
    }

    @Test
    fun cancelledFutureCancelsTheWorkersJob() {
        // The worker's own listener waits on an executor that never runs, so only TaskRunnable acts
        val never = Executor { }
        // Both executors never run their tasks, and the progress and foreground updaters return
        // futures that never complete.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, never,
            WorkManagerTaskExecutor(never), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = object : CoroutineWorker(context, params) {
            override suspend fun doWork() = Result.success()
        }
        TaskRunnable(worker, 1).run()
        // The future is not yet cancelled, so a run leaves the job active.
        assertFalse(worker.job.isCancelled)
        worker.future.cancel(false)
        // A fresh TaskRunnable of kind 1 now finds the future cancelled and cancels the job.
        TaskRunnable(worker, 1).run()
        assertTrue(worker.job.isCancelled)
    }
}
