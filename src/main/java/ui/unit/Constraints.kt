package ui.unit

/**
 * Reads the bounds packed by [ConstraintsFactory]: 16 bits each for minimum and maximum width, then
 * minimum and maximum height; all ones stands for [Infinity].
 */
object Constraints {
    const val Infinity = Int.MAX_VALUE

    fun minWidth(constraints: Long) = field(constraints, 0)
    fun maxWidth(constraints: Long) = field(constraints, 16)
    fun minHeight(constraints: Long) = field(constraints, 32)
    fun maxHeight(constraints: Long) = field(constraints, 48)

    private fun field(constraints: Long, shift: Int): Int =
        ((constraints ushr shift) and 0xFFFF).toInt().let { if (it == 0xFFFF) Infinity else it }
}

object ConstraintsFactory {
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        pack(minWidth) or (pack(maxWidth) shl 16) or (pack(minHeight) shl 32) or (pack(maxHeight) shl 48)

    private fun pack(value: Int): Long = value.coerceIn(0, 0xFFFF).toLong()
}
