package f0

import d0.H0_2
import d0.H_2
import d0.L0_2
import d0.W_2

/**
 * Canvas whose operations are all unsupported.
 */
class h_2 : W_2 {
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
        paint: H_2
    ) {
        throw UnsupportedOperationException()
    }

    override fun b(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }

    override fun c(rect: c0.d_2, mode: Int) {
        // The call to j always throws UnsupportedOperationException, so the following line is
        // never reached.
        j(rect.a, rect.b, rect.c, rect.d, mode)
        throw NullPointerException()
    }

    override fun d(rect: c0.d_2, paint: H_2) {
        // The call to o always throws UnsupportedOperationException, so the following line is
        // never reached.
        o(rect.a, rect.b, rect.c, rect.d, paint)
        throw NullPointerException()
    }

    override fun e() {
        throw UnsupportedOperationException()
    }

    override fun f() {
        throw UnsupportedOperationException()
    }

    override fun g(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun h(
        image: H0_2,
        offset: Long,
        extent: Long,
        targetOffset: Long,
        targetExtent: Long,
        paint: H_2
    ) {
        throw UnsupportedOperationException()
    }

    override fun i(shape: L0_2, mode: Int) {
        throw UnsupportedOperationException()
    }

    override fun j(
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

    override fun l(rect: c0.d_2, paint: H_2) {
        throw UnsupportedOperationException()
    }

    override fun m() {
        throw UnsupportedOperationException()
    }

    override fun n(shape: L0_2, paint: H_2) {
        throw UnsupportedOperationException()
    }

    override fun o(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: H_2
    ) {
        throw UnsupportedOperationException()
    }

    override fun p(radius: Float, center: Long, paint: H_2) {
        throw UnsupportedOperationException()
    }

    override fun q() {
        throw UnsupportedOperationException()
    }
}
