package ui.layout

import androidx.compose.ui.unit.LayoutDirection
import ui.unit.Density

/** A child to measure; constraints are packed by ui.unit.ConstraintsFactory. */
interface Measurable {
    fun measure(constraints: Long): Placeable
}

/** A measured child, placed at ([x], [y]) in its parent. */
class Placeable(val width: Int, val height: Int) {
    var x = 0
        private set
    var y = 0
        private set

    internal fun placeAt(x: Int, y: Int) {
        this.x = x
        this.y = y
    }
}

/** A measured size; [placeChildren] places the children in it. */
class MeasureResult(val width: Int, val height: Int, val alignmentLines: Map<Any, Int>, val placeChildren: () -> Unit)

/** Measures in a parent laid out in [layoutDirection]. */
class MeasureScope(val layoutDirection: LayoutDirection) : Density {
    fun layout(width: Int, height: Int, alignmentLines: Map<Any, Int>, placementBlock: PlacementScope.() -> Unit) =
        MeasureResult(width, height, alignmentLines) { PlacementScope(width, layoutDirection).placementBlock() }
}

class PlacementScope(val parentWidth: Int, val layoutDirection: LayoutDirection) {
    /** Places at x from the left, whatever the direction. */
    fun place(placeable: Placeable, x: Int, y: Int) = placeable.placeAt(x, y)

    /** Places at x from the start edge: from the right in a right-to-left layout. */
    fun placeRelative(placeable: Placeable, x: Int, y: Int) =
        if (layoutDirection == LayoutDirection.Rtl) placeable.placeAt(parentWidth - placeable.width - x, y)
        else placeable.placeAt(x, y)
}
