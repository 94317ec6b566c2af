package ui.graphics.drawscope

import androidx.compose.ui.graphics.PathEffect
import ui.graphics.StrokeCap
import ui.graphics.StrokeJoin

/**
 * Stroke settings: a is width, b miter, c cap, d join, and e a path effect.
 */
class Stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int) : DrawStyle() {
    @JvmField
    val a: Float

    @JvmField
    val b: Float

    @JvmField
    val c: Int

    @JvmField
    val d: Int

    @JvmField
    val e: PathEffect?

    init {
        // Set bits of mask select the default miter, cap and join.
        val miterValue = if ((mask and 2) != 0) 4.0f else miter
        val capValue = if ((mask and 4) != 0) 0 else cap
        val joinValue = if ((mask and 8) != 0) 0 else join
        a = width
        b = miterValue
        c = capValue
        d = joinValue
        // This constructor always leaves e null, so in practice equality and hash depend on a
        // through d.
        e = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Stroke) {
            return false
        }
        // Floats are compared with ==, so a NaN width or miter never equals another instance.
        if (a == other.a && b == other.b) {
            if (!StrokeCap.a(c, other.c)) {
                return false
            }
            if (!StrokeJoin.a(d, other.d)) {
                return false
            }
            if (e != other.e) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes a, b, c and d in that order with multiplier 31, then adds e's hash, or 0 when e is
        // null.
        val result = ((HashCodes.addFloat(java.lang.Float.floatToIntBits(a) * 31, b, 31) + c) * 31 + d) * 31
        val effect = e
        return result + (effect?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder("Stroke(width=").append(a).append(", miter=").append(b)
            .append(", cap=")
        val cap = c
        var joinName = "Unknown"
        // Cap codes outside 0 to 2 print as "Unknown", and so do join codes below.
        val capName = if (StrokeCap.a(cap, 0)) "Butt"
        else if (StrokeCap.a(cap, 1)) "Round"
        else if (StrokeCap.a(cap, 2)) "Square"
        else "Unknown"
        val builder1 = builder.append(capName).append(", join=")
        val join = d
        if (StrokeJoin.a(join, 0)) {
            joinName = "Miter"
        } else if (StrokeJoin.a(join, 1)) {
            joinName = "Round"
        } else if (StrokeJoin.a(join, 2)) {
            joinName = "Bevel"
        }
        return builder1.append(joinName).append(", pathEffect=").append(e).append(')').toString()
    }
}
