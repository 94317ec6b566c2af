package app.measurement

import java.util.concurrent.Executor

/** Runs the platform's measurement callbacks on the thread that delivers them. */
class MeasurementExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
