package ui.offset

import androidx.compose.ui.Modifier
import ui.layout.MeasureResult
import ui.layout.MeasureScope
import ui.layout.Measurable
import ui.node.LayoutModifier
import ui.unit.Density
import ui.unit.IntOffset

/**
 * A [LayoutModifier] that displaces its [measurable] by the given [offsetProvider] function.
 */
internal class OffsetLayoutNode(var offsetProvider: Density.() -> IntOffset,var reverseOffset: Boolean) :
    Modifier.Node(), LayoutModifier {

    override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height, emptyMap()) {
            val offset = scope.offsetProvider().packedValue
            // x is packed in the high 32 bits, y in the low 32 bits
            val xOffset = (offset shr 32).toInt()
            val yOffset = (offset and 0xffffffffL).toInt()
            if (reverseOffset) {
                this.place(placeable,xOffset,yOffset)
            } else {
                this.placeRelative(placeable,xOffset,yOffset)
            }
        }
    }
}
