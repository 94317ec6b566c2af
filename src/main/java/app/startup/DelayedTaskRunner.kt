package app.startup

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

import java.util.Random

/**
 * Runs one of two deferred jobs, selected by [kind].
 */
class DelayedTaskRunner : Runnable {

    /**
     * 0 (OP_INSTALL_PROFILE) selects the profile branch; any other value runs target.
     */
    val kind: Int
    val target: Any?
    val owner: Any?

    constructor(kind: Int, target: Any?, owner: Any?) {
        this.kind = kind
        this.target = target
        this.owner = owner
    }

    override fun run() {
        when (kind) {
            OP_INSTALL_PROFILE -> {
                // On API 28 and above createAsync builds the handler; older versions use a plain
                // Handler. Both use the main looper.
                val handler =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Handler.createAsync(
                        Looper.getMainLooper()
                    ) else Handler(Looper.getMainLooper())

                // A random delay of up to one second on top of the fixed delay.
                val delayMs: Long = (Random().nextInt(Math.max(1000, 1))
                        + 5000).toLong()
                // The delay is 5000 to 5999 ms; owner must be a Context or null.
                handler.postDelayed(
                    ContextTaskRunner(
                        owner as Context?,
                        0,
                    ),
                    delayMs
                )
            }

            else -> {
                // target must be a non-null Runnable and owner a SerialExecutor, or a cast fails.
                val task: Runnable = (target as Runnable?)!!
                val serialExecutor: SerialExecutor = owner as SerialExecutor
                try {
                    task.run()
                } finally {
                    // scheduleNext() runs even if the task throws; the exception still propagates.
                    serialExecutor.scheduleNext()
                }
            }
        }
    }

    companion object {
        const val OP_INSTALL_PROFILE: Int = 0
    }
}
