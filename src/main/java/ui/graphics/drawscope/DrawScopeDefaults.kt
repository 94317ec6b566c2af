/*
 * Fills in default arguments for DrawScope calls from a bit mask and forwards them. Default
 * extents come from offsetSize, which subtracts the chosen origin from the scope's full size. Most
 * helpers also fix the filter to null and pick mode 3 or a mode chosen by the mask.
 */
@file:JvmName("DrawScopeDefaults")

package ui.graphics.drawscope

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.util.packFloats
import ui.geometry.Offset
import ui.geometry.Size
import ui.unit.IntOffset

const val a: Int = 0

/**
 * For a 100x50 size and offset (20,10) this packs 80x40; an offset past the size gives negative
 * sizes.
 */
fun offsetSize(extent: Long, offset: Long): Long {
    return packFloats(Size.getWidth(extent) - Offset.getX(offset), Size.getHeight(extent) - Offset.getY(offset))
}

// In the helpers below, each set bit of mask selects the default value for one argument.
fun drawCircleDefault(amount: Float, mask: Int, value: Long, position: Long, scope: DrawScope) {
    // Only bit 4 is read; it replaces position with scope.getCenter(), while amount and value always pass
    // through.
    scope.drawCircle(value, amount, if ((mask and 4) != 0) scope.getCenter() else position, 1.0f, Fill.INSTANCE, null, 3)
}

/**
 * Bit 0x40 substitutes Fill for a null style, 0x100 picks mode 3 over 0, and 0x200 picks quality
 * 1; without bit 8 the target offset is 0L.
 */
fun drawImageDefault(
    scope: DrawScope,
    image: ImageBitmap,
    offset: Long,
    extent: Long,
    targetExtent: Long,
    amount: Float,
    filter: ColorFilter?,
    quality: Int,
    mask: Int
) {
    // Bit 0x10 makes the target extent equal the source extent; bits 2 and 8 both use IntOffset.Zero for
    // their offsets.
    scope.drawImage(
        image,
        if ((mask and 2) != 0) IntOffset.Zero else offset,
        extent,
        if ((mask and 8) != 0) IntOffset.Zero else 0L,
        if ((mask and 0x10) != 0) extent else targetExtent,
        amount,
        if ((mask and 0x40) != 0) Fill.INSTANCE else null,
        filter,
        if ((mask and 0x100) != 0) 3 else 0,
        if ((mask and 0x200) != 0) 1 else quality
    )
}

/**
 * Bit 4 forces alpha 1.0f and bit 8 swaps the stroke for Fill; otherwise a null stroke passes
 * through.
 */
fun drawPathDefault(scope: DrawScope, shape: Path, source: Brush, amount: Float, stroke: Stroke?, mask: Int) {
    scope.drawPath(shape, source, if ((mask and 4) != 0) 1.0f else amount, if ((mask and 8) != 0) Fill.INSTANCE else stroke, null, 3)
}

fun drawRectDefault(scope: DrawScope, source: Brush, offset: Long, extent: Long, amount: Float, style: DrawStyle?, mask: Int) {
    // The origin is settled first so bit 4 measures from the final origin; bits 2 and 4 together
    // cover the whole scope.
    var origin = offset
    if ((mask and 2) != 0) {
        origin = Offset.Zero
    }
    scope.drawRect(
        source,
        origin,
        if ((mask and 4) != 0) offsetSize(scope.getSize(), origin) else extent,
        if ((mask and 8) != 0) 1.0f else amount,
        if ((mask and 0x10) != 0) Fill.INSTANCE else style,
        null,
        3
    )
}

/**
 * Bit 4 fills from the zero origin, bit 8 forces alpha 1.0f and bit 0x40 picks mode 3 over 0.
 */
fun drawRectDefault(amount: Float, mask: Int, value: Long, extent: Long, scope: DrawScope) {
    // The origin here is always Offset.Zero, whatever the mask.
    val origin = Offset.Zero
    scope.drawRect(
        value,
        origin,
        if ((mask and 4) != 0) offsetSize(scope.getSize(), origin) else extent,
        if ((mask and 8) != 0) 1.0f else amount,
        Fill.INSTANCE,
        null,
        if ((mask and 0x40) != 0) 3 else 0
    )
}

/**
 * Alpha is fixed at 1.0f and radius always passes through; bit 0x20, not 0x10, swaps in Fill.
 */
fun drawRoundRectDefault(scope: DrawScope, source: Brush, offset: Long, extent: Long, radius: Long, style: DrawStyle?, mask: Int) {
    var origin = offset
    if ((mask and 2) != 0) {
        origin = Offset.Zero
    }
    scope.drawRoundRect(
        source,
        origin,
        if ((mask and 4) != 0) offsetSize(scope.getSize(), origin) else extent,
        radius,
        1.0f,
        if ((mask and 0x20) != 0) Fill.INSTANCE else style,
        null,
        3
    )
}
