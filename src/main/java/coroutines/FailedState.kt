package coroutines

/** The state of a computation that ended by throwing [cause]. */
class FailedState(@JvmField val cause: Throwable)
