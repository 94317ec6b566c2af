/*
 * Implements the Canvas interface with every member throwing UnsupportedOperationException, so an
 * instance can fill a slot that needs a Canvas while any drawing, clipping, transform or layer
 * call fails at once. The two members that take a Rect pass its four edges on to the edge-based
 * overloads, and those throw in turn. No fields are held, so calls need no order and one instance
 * behaves the same on every use.
 */
package ui.graphics.drawscope

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import ui.graphics.Canvas

/**
 * Canvas whose operations are all unsupported.
 */
class EmptyCanvas : Canvas {
    /**
     * Every operation here throws, so this canvas can only stand where nothing is drawn.
     */
    override fun a(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startValue: Float,
        sweepValue: Float,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun b(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * Splitting the Rect into left, top, right and bottom makes this overload share the edge-based
     * one's outcome, and the mode passes through unchanged, so a change to that overload is seen
     * here too.
     */
    override fun clipRect(rect: Rect, mode: Int) {
        // The four-edge clipRect always throws UnsupportedOperationException, so the following line is
        // never reached.
        clipRect(rect.left, rect.top, rect.right, rect.bottom, mode)
        throw NullPointerException()
    }

    /**
     * The Rect form is routed through o with the Rect's edges, so both forms of this call end the
     * same way.
     */
    override fun d(rect: Rect, paint: Paint) {
        // The call to o always throws UnsupportedOperationException, so the following line is
        // never reached.
        o(rect.left, rect.top, rect.right, rect.bottom, paint)
        throw NullPointerException()
    }

    override fun e() {
        throw UnsupportedOperationException()
    }

    override fun f() {
        throw UnsupportedOperationException()
    }

    /**
     * The matrix is never read, so its length is not checked before the throw.
     */
    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun drawImageRect(
        image: ImageBitmap,
        offset: Long,
        extent: Long,
        targetOffset: Long,
        targetExtent: Long,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun clipPath(shape: Path, mode: Int) {
        throw UnsupportedOperationException()
    }

    override fun clipRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        mode: Int
    ) {
        throw UnsupportedOperationException()
    }

    override fun k(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * The throw comes before any layer exists, so the canvas's state never changes here.
     */
    override fun saveLayer(rect: Rect, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun m() {
        throw UnsupportedOperationException()
    }

    override fun drawPath(shape: Path, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun o(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(radius: Float, center: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun q() {
        throw UnsupportedOperationException()
    }
}
