package app.work

object PruneUtils {
    /** Finished work is kept at least this long, one day, past its retention period. */
    const val PRUNE_THRESHOLD_MILLIS: Long = 24 * 60 * 60 * 1000L
}
