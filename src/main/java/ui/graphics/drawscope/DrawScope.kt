package f0

import N0.o_2

import com.google.protobuf.n_2

import d0.H0_2
import d0.J_2
import d0.L0_2
import d0.a0_2

/**
 * Drawing scope whose calls take packed Long geometry, an amount, a nullable style and filter, and
 * an Int mode.
 */
interface g_2 : N0.c_2 {
    companion object {
        const val s: Int = 0
    }

    /**
     * Supplies the default position used by b in f_2 when mask bit 4 is set.
     */
    fun B0(): Long

    fun H0(first: Long, second: Long, third: Long, fourth: Long, style: n_2?, amount: Float, filter: a0_2?, mode: Int)

    fun N(target: J_2, offset: Long, amount: Float, style: n_2?, filter: a0_2?, mode: Int)

    fun Q0(source: N6.c_2, offset: Long, extent: Long, amount: Float, style: n_2?, filter: a0_2?, mode: Int)

    fun a0(
        image: H0_2,
        offset: Long,
        extent: Long,
        targetOffset: Long,
        targetExtent: Long,
        amount: Float,
        style: n_2?,
        filter: a0_2?,
        mode: Int,
        quality: Int
    )

    /**
     * The full extent that helpers in f_2 subtract an origin from to get a default extent.
     */
    fun b(): Long

    fun d0(source: N6.c_2, offset: Long, extent: Long, radius: Long, amount: Float, style: n_2?, filter: a0_2?, mode: Int)

    fun f0(value: Long, offset: Long, extent: Long, amount: Float, style: n_2?, filter: a0_2?, mode: Int)

    fun getLayoutDirection(): o_2

    fun m0(): a_2.b

    fun q0(value: Long, amount: Float, position: Long, scale: Float, style: n_2?, filter: a0_2?, mode: Int)

    fun v0(shape: L0_2, source: N6.c_2, amount: Float, style: n_2?, filter: a0_2?, mode: Int)
}
