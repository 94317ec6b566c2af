package app.work

import androidx.work.ExistingWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable

/**
 * Enqueues the work request as unique work named "service checker",
 * keeping any existing work with that name.
 */
class EnqueueServiceCheckAction(
    workRequest: PeriodicWorkRequest,
    val workManager: WorkManagerImpl,
    val callback: OperationImpl
) : Function0<Unit> {

    val workRequest: WorkRequest = workRequest

    val name: String = "service checker"

    override fun invoke() {
        val requests = listOf(workRequest)
        // With KEEP, unfinished work already under this name stays and this request is dropped, so
        // repeated calls do not queue duplicates.
        val continuation = WorkContinuationImpl(workManager, name, ExistingWorkPolicy.KEEP, requests)

        EnqueueRunnable(continuation, callback).run()
    }
}
