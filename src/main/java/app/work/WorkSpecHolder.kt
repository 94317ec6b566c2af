package app.work

import workmodel.WorkId

/**
 * Holds one WorkId and nothing else; the id cannot be reassigned.
 */
class WorkSpecHolder(
    val target: WorkId
)
