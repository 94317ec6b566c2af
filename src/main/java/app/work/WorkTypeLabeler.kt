package app.work

import androidx.work.impl.model.WorkSpec

/**
 * Labels a work spec as "Periodic" or "OneTime".
 */
object WorkTypeLabeler : (WorkSpec) -> String {

    override fun invoke(spec: WorkSpec): String {
        // Any spec that is not periodic counts as OneTime.
        return if (spec.isPeriodic) {
            "Periodic"
        } else {
            "OneTime"
        }
    }
}
