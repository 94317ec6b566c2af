package util

object FloatMath {
    /** (a - b) * fraction + c: with a the end, b and c the start, the point [fraction] of the way. */
    @JvmStatic
    fun lerp(a: Float, b: Float, fraction: Float, c: Float): Float = (a - b) * fraction + c
}
