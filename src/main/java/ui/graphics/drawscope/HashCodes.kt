package L

object k0_2 {
    /** One step of a hash: adds the bits of [value] to [hash], then multiplies by [multiplier]. */
    fun a(hash: Int, value: Float, multiplier: Int): Int = (hash + java.lang.Float.floatToIntBits(value)) * multiplier
}
