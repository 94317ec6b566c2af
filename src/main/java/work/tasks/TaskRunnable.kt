@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package work.tasks

import androidx.work.CoroutineWorker
import android.graphics.drawable.Drawable

/**
 * Kind 0 invalidates a drawable; any other kind cancels the worker's job
 * once its future has been cancelled.
 */
internal class TaskRunnable(@JvmField val target:Any?, @JvmField val kind:Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val d = target as Drawable
                val cb = d.callback
                if (cb != null) {
                    cb.invalidateDrawable(d)
                }
            }
            else -> {
                val worker = target as CoroutineWorker
                if (worker.future.isCancelled) {
                    worker.job.cancel(null)
                }
            }
        }

    }
}
