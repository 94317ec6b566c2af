package app.startup

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another on [executor]; [scheduleNext] starts the next once one ends. */
class SerialExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(DelayedTaskRunner(1, command, this))
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let(executor::execute)
    }
}
