package d0

import c0.d_2

/** A canvas: arcs, clips, rectangles, images, paths, points and transforms. */
interface W_2 {
    fun a(left: Float, top: Float, right: Float, bottom: Float, startValue: Float, sweepValue: Float, paint: H_2)
    fun b(x: Float, y: Float)
    fun c(rect: d_2, mode: Int)
    fun d(rect: d_2, paint: H_2)
    fun e()
    fun f()
    fun g(matrix: FloatArray)
    fun h(image: H0_2, offset: Long, extent: Long, targetOffset: Long, targetExtent: Long, paint: H_2)
    fun i(shape: L0_2, mode: Int)
    fun j(left: Float, top: Float, right: Float, bottom: Float, mode: Int)
    fun k(x: Float, y: Float)
    fun l(rect: d_2, paint: H_2)
    fun m()
    fun n(shape: L0_2, paint: H_2)
    fun o(left: Float, top: Float, right: Float, bottom: Float, paint: H_2)
    fun p(radius: Float, center: Long, paint: H_2)
    fun q()
}

/** Paint. */
interface H_2

/** An image. */
interface H0_2

/** A path. */
interface L0_2

/** A colour filter. */
interface a0_2

/** A drawing target. */
interface J_2

/** A path effect. */
interface K_2
