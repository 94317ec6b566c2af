package app.work

import androidx.work.impl.model.WorkGenerationalId

/**
 * Holds one WorkGenerationalId and nothing else; the id cannot be reassigned.
 */
class WorkSpecHolder(
    val target: WorkGenerationalId
)
