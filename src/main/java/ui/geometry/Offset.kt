package ui.geometry

// Stand-ins for Compose's Offset and Size, which are value classes there; the decompiled draw-scope
// code passes them as packed Longs and reads them through these.

/**
 * Float offsets packed in a Long, as packFloats packs them: x is the float in the high 32 bits, y the
 * float in the low 32 bits; [Zero] is the zero offset.
 */
object Offset {
    const val Zero: Long = 0L

    fun getX(offset: Long): Float = java.lang.Float.intBitsToFloat((offset ushr 32).toInt())

    fun getY(offset: Long): Float = java.lang.Float.intBitsToFloat(offset.toInt())
}

/** Float sizes packed like offsets: width high, height low. */
object Size {
    fun getWidth(size: Long): Float = Offset.getX(size)

    fun getHeight(size: Long): Float = Offset.getY(size)
}
