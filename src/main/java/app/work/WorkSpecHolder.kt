package app.work

import androidx.work.impl.model.WorkGenerationalId as WorkId

/**
 * Holds one WorkId and nothing else; the id cannot be reassigned.
 */
class WorkSpecHolder(
    val target: WorkId
)
