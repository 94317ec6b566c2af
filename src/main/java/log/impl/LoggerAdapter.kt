package log.impl

import log.Logger

/** Adapts a [Logger] for a named logger. */
class LoggerAdapter(val logger: Logger)

/** A logger under [name] that writes through [adapter]. */
class NamedLogger(val name: String, val adapter: LoggerAdapter)
