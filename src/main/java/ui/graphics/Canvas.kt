package ui.graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path

/**
 * Stand-in for Compose's Canvas as the decompiled EmptyCanvas implements it (its members differ from
 * the served one's): arcs, clips, rectangles, images, paths, points and transforms.
 */
interface Canvas {
    fun a(left: Float, top: Float, right: Float, bottom: Float, startValue: Float, sweepValue: Float, paint: Paint)
    fun b(x: Float, y: Float)
    fun clipRect(rect: Rect, mode: Int)
    fun d(rect: Rect, paint: Paint)
    fun e()
    fun f()
    fun concat(matrix: FloatArray)
    fun drawImageRect(image: ImageBitmap, offset: Long, extent: Long, targetOffset: Long, targetExtent: Long, paint: Paint)
    fun clipPath(shape: Path, mode: Int)
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, mode: Int)
    fun k(x: Float, y: Float)
    fun saveLayer(rect: Rect, paint: Paint)
    fun m()
    fun drawPath(shape: Path, paint: Paint)
    fun o(left: Float, top: Float, right: Float, bottom: Float, paint: Paint)
    fun drawCircle(radius: Float, center: Long, paint: Paint)
    fun q()
}
