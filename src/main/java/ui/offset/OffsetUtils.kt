/*
 * Rebuilds a packed constraints value for an orientation. Horizontal keeps the width and height
 * bounds in place, and any other orientation swaps the two ranges.
 */
package ui.offset

import androidx.compose.foundation.gestures.Orientation
import ui.unit.Constraints
import ui.unit.ConstraintsFactory

object OffsetUtils {
    /**
     * Keeps the width and height bounds for horizontal orientation and swaps them otherwise.
     */
    @JvmStatic
    fun rotateOffset(offset: Long,orientation: Orientation): Long {
        val o = if (orientation == Orientation.Horizontal) {
            ConstraintsFactory.create(
                Constraints.minWidth(offset),
                Constraints.maxWidth(offset),
                Constraints.minHeight(offset),
                Constraints.maxHeight(offset)
            )
        } else {
            // The height bounds are passed where the width bounds go, and the width bounds where
            // the height bounds go. For example, width 0..100 and height 20..50 become width
            // 20..50 and height 0..100.
            ConstraintsFactory.create(
                Constraints.minHeight(offset),
                Constraints.maxHeight(offset),
                Constraints.minWidth(offset),
                Constraints.maxWidth(offset)
            )
        }
        return o
    }
}
