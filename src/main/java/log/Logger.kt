package log

/** A destination for log lines. */
interface Logger
