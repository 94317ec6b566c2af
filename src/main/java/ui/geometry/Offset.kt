package c0

/**
 * Float offsets packed in a Long, as Ea.b_2.a packs them: x is the float in the high 32 bits, y the
 * float in the low 32 bits; [b] is the zero offset.
 */
object c_2 {
    const val b: Long = 0L

    fun d(offset: Long): Float = java.lang.Float.intBitsToFloat((offset ushr 32).toInt())

    fun e(offset: Long): Float = java.lang.Float.intBitsToFloat(offset.toInt())
}

/** Float sizes packed like offsets: width high, height low. */
object f_2 {
    fun d(size: Long): Float = c_2.d(size)

    fun b(size: Long): Float = c_2.e(size)
}

/** A rectangle: left, top, right, bottom. */
class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
