package Ea

object b_2 {
    /** Packs two floats: [first] in the high 32 bits, [second] in the low 32 bits. */
    fun a(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}
