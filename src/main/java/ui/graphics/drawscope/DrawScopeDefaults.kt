@file:JvmName("f_2")

package f0

import N0.l_2

import com.google.protobuf.n_2

import d0.H0_2
import d0.L0_2
import d0.a0_2

const val a: Int = 0

/**
 * Subtracts offset from extent on each axis, giving the size from offset to the far edge; first
 * components 100 and 20 give 80.
 */
fun a(extent: Long, offset: Long): Long {
    return Ea.b_2.a(c0.f_2.d(extent) - c0.c_2.d(offset), c0.f_2.b(extent) - c0.c_2.e(offset))
}

// In the helpers below, each set bit of mask selects the default value for one argument.
fun b(amount: Float, mask: Int, value: Long, position: Long, scope: g_2) {
    // Only bit 4 is read; it replaces position with scope.B0(), while amount and value always pass
    // through.
    scope.q0(value, amount, if ((mask and 4) != 0) scope.B0() else position, 1.0f, i_2.a, null, 3)
}

fun c(
    scope: g_2,
    image: H0_2,
    offset: Long,
    extent: Long,
    targetExtent: Long,
    amount: Float,
    filter: a0_2?,
    quality: Int,
    mask: Int
) {
    // Bit 0x10 makes the target extent equal the source extent; bits 2 and 8 both use l_2.b for
    // their offsets.
    scope.a0(
        image,
        if ((mask and 2) != 0) l_2.b else offset,
        extent,
        if ((mask and 8) != 0) l_2.b else 0L,
        if ((mask and 0x10) != 0) extent else targetExtent,
        amount,
        if ((mask and 0x40) != 0) i_2.a else null,
        filter,
        if ((mask and 0x100) != 0) 3 else 0,
        if ((mask and 0x200) != 0) 1 else quality
    )
}

fun d(scope: g_2, shape: L0_2, source: N6.c_2, amount: Float, stroke: j?, mask: Int) {
    scope.v0(shape, source, if ((mask and 4) != 0) 1.0f else amount, if ((mask and 8) != 0) i_2.a else stroke, null, 3)
}

fun e(scope: g_2, source: N6.c_2, offset: Long, extent: Long, amount: Float, style: n_2?, mask: Int) {
    // The origin is settled first because a default extent (bit 4) is measured from it.
    var origin = offset
    if ((mask and 2) != 0) {
        origin = c0.c_2.b
    }
    scope.Q0(
        source,
        origin,
        if ((mask and 4) != 0) a(scope.b(), origin) else extent,
        if ((mask and 8) != 0) 1.0f else amount,
        if ((mask and 0x10) != 0) i_2.a else style,
        null,
        3
    )
}

fun f(amount: Float, mask: Int, value: Long, extent: Long, scope: g_2) {
    // The origin here is always c0.c_2.b, whatever the mask.
    val origin = c0.c_2.b
    scope.f0(
        value,
        origin,
        if ((mask and 4) != 0) a(scope.b(), origin) else extent,
        if ((mask and 8) != 0) 1.0f else amount,
        i_2.a,
        null,
        if ((mask and 0x40) != 0) 3 else 0
    )
}

fun g(scope: g_2, source: N6.c_2, offset: Long, extent: Long, radius: Long, style: n_2?, mask: Int) {
    var origin = offset
    if ((mask and 2) != 0) {
        origin = c0.c_2.b
    }
    // Radius and the 1.0f amount are passed unchanged; no mask bit affects them.
    scope.d0(
        source,
        origin,
        if ((mask and 4) != 0) a(scope.b(), origin) else extent,
        radius,
        1.0f,
        if ((mask and 0x20) != 0) i_2.a else style,
        null,
        3
    )
}
