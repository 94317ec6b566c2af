package ui.graphics.drawscope

object HashCodes {
    /** One step of a hash: adds the bits of [value] to [hash], then multiplies by [multiplier]. */
    fun addFloat(hash: Int, value: Float, multiplier: Int): Int = (hash + java.lang.Float.floatToIntBits(value)) * multiplier
}
