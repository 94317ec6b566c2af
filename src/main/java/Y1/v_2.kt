package Y1

import app.startup.DelayedTaskRunner
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another on [executor]; [a] starts the next once one ends. */
class v_2(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(DelayedTaskRunner(1, command, this))
        if (active == null) a()
    }

    @Synchronized
    fun a() {
        active = tasks.poll()
        active?.let(executor::execute)
    }
}
