/*
 * Declares the drawing surface that DrawScopeDefaults targets: rectangle, rounded rectangle,
 * circle, image and path calls taking Long-encoded geometry, an alpha, an optional style and
 * filter and an int mode, plus size, center, layout direction and draw context. The helpers choose
 * defaults from a bit mask and forward to these methods, reading getSize and getCenter when a
 * default needs them.
 */
package ui.graphics.drawscope

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.LayoutDirection
import ui.unit.Density

interface DrawScope : Density {
    companion object {
        const val s: Int = 0
    }

    /**
     * Supplies the default position used by drawCircleDefault in DrawScopeDefaults when mask bit 4 is set.
     */
    fun getCenter(): Long

    fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, amount: Float, filter: ColorFilter?, mode: Int)

    fun drawImage(target: ImageBitmap, offset: Long, amount: Float, style: DrawStyle?, filter: ColorFilter?, mode: Int)

    fun drawRect(source: Brush, offset: Long, extent: Long, amount: Float, style: DrawStyle?, filter: ColorFilter?, mode: Int)

    /**
     * Source offset and extent pick the region of image, and targetOffset and targetExtent say
     * where it lands; drawImageDefault reuses the source extent as the target when bit 0x10 is
     * set.
     */
    fun drawImage(
        image: ImageBitmap,
        offset: Long,
        extent: Long,
        targetOffset: Long,
        targetExtent: Long,
        amount: Float,
        style: DrawStyle?,
        filter: ColorFilter?,
        mode: Int,
        quality: Int
    )

    /**
     * The full extent that helpers in DrawScopeDefaults subtract an origin from to get a default extent.
     */
    fun getSize(): Long

    fun drawRoundRect(source: Brush, offset: Long, extent: Long, radius: Long, amount: Float, style: DrawStyle?, filter: ColorFilter?, mode: Int)

    fun drawRect(value: Long, offset: Long, extent: Long, amount: Float, style: DrawStyle?, filter: ColorFilter?, mode: Int)

    fun getLayoutDirection(): LayoutDirection

    fun getDrawContext(): DrawContext

    /**
     * drawCircleDefault passes scale 1.0f, style Fill and mode 3 here.
     */
    fun drawCircle(value: Long, amount: Float, position: Long, scale: Float, style: DrawStyle?, filter: ColorFilter?, mode: Int)

    fun drawPath(shape: Path, source: Brush, amount: Float, style: DrawStyle?, filter: ColorFilter?, mode: Int)
}
