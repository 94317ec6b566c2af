/*
 * Tests an offset layout node that measures its child, takes the child's size and places it at an
 * offset given by a lambda. In a right-to-left layout the x offset is mirrored unless the node is
 * reversed. It also tests a helper that swaps width and height constraints for vertical
 * orientation. placeInRtl measures and places a 40 by 20 child and returns it so the tests can
 * read where it landed.
 */
package ui.offset

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.layout.Measurable
import ui.layout.MeasureScope
import ui.layout.Placeable
import ui.unit.Constraints
import ui.unit.ConstraintsFactory
import ui.unit.IntOffset

class OffsetLayoutNodeTest {
    private fun placeInRtl(reverse: Boolean): Placeable {
        val child = Placeable(40, 20)
        // The packed offset holds x 5 in the high 32 bits and y 7 in the low ones.
        val node = OffsetLayoutNode({ IntOffset((5L shl 32) or 7L) }, reverse)
        val result = node.measure(MeasureScope(LayoutDirection.Rtl), object : Measurable { override fun measure(constraints: Long) = child }, ConstraintsFactory.create(0, 100, 0, 100))
        assertEquals(40 to 20, result.width to result.height)
        result.placeChildren()
        return child
    }

    @Test
    fun offsetFollowsTheLayoutDirectionUnlessReversed() {
        // x 5 from the start edge of a right-to-left parent of the child's own width
        assertEquals(-5 to 7, placeInRtl(reverse = false).let { it.x to it.y })
        assertEquals(5 to 7, placeInRtl(reverse = true).let { it.x to it.y })
    }

    @Test
    fun verticalOrientationSwapsTheAxes() {
        val constraints = ConstraintsFactory.create(1, 2, 3, Constraints.Infinity)
        val swapped = OffsetUtils.rotateOffset(constraints, Orientation.Vertical)
        assertEquals(listOf(3, Constraints.Infinity, 1, 2),
            listOf(Constraints.minWidth(swapped), Constraints.maxWidth(swapped), Constraints.minHeight(swapped), Constraints.maxHeight(swapped)))
        assertEquals(constraints, OffsetUtils.rotateOffset(constraints, Orientation.Horizontal))
    }
}
