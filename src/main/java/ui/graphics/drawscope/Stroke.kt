package ui.graphics.drawscope

import androidx.compose.ui.graphics.PathEffect
import ui.graphics.StrokeCap
import ui.graphics.StrokeJoin

/**
 * Stroke settings: width, miter, cap, join and a path effect.
 */
class Stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int) : DrawStyle() {
    @JvmField
    val width: Float

    @JvmField
    val miter: Float

    @JvmField
    val cap: Int

    @JvmField
    val join: Int

    @JvmField
    val pathEffect: PathEffect?

    init {
        // Set bits of mask select the default miter, cap and join.
        val miterValue = if ((mask and 2) != 0) 4.0f else miter
        val capValue = if ((mask and 4) != 0) 0 else cap
        val joinValue = if ((mask and 8) != 0) 0 else join
        this.width = width
        this.miter = miterValue
        this.cap = capValue
        this.join = joinValue
        // This constructor always leaves pathEffect null, so in practice equality and hash depend on
        // width through join.
        pathEffect = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Stroke) {
            return false
        }
        // Floats are compared with ==, so a NaN width or miter never equals another instance.
        if (width == other.width && miter == other.miter) {
            if (!StrokeCap.equal(cap, other.cap)) {
                return false
            }
            if (!StrokeJoin.equal(join, other.join)) {
                return false
            }
            if (pathEffect != other.pathEffect) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes width, miter, cap and join in that order with multiplier 31, then adds the path
        // effect's hash, or 0 when there is none.
        val result = ((HashCodes.addFloat(java.lang.Float.floatToIntBits(width) * 31, miter, 31) + cap) * 31 + join) * 31
        val effect = pathEffect
        return result + (effect?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder("Stroke(width=").append(width).append(", miter=").append(miter)
            .append(", cap=")
        var joinName = "Unknown"
        // Cap codes outside 0 to 2 print as "Unknown", and so do join codes below.
        val capName = if (StrokeCap.equal(cap, 0)) "Butt"
        else if (StrokeCap.equal(cap, 1)) "Round"
        else if (StrokeCap.equal(cap, 2)) "Square"
        else "Unknown"
        val builder1 = builder.append(capName).append(", join=")
        if (StrokeJoin.equal(join, 0)) {
            joinName = "Miter"
        } else if (StrokeJoin.equal(join, 1)) {
            joinName = "Round"
        } else if (StrokeJoin.equal(join, 2)) {
            joinName = "Bevel"
        }
        return builder1.append(joinName).append(", pathEffect=").append(pathEffect).append(')').toString()
    }
}
