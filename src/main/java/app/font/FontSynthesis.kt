/*
 * Wraps a synthesis code; toString maps 0 to 3 to None, All, Weight and Style, otherwise Invalid.
 */
package app.font

@JvmInline
value class FontSynthesis(val value: Int) {
    override fun toString(): String {
        return when (value) {
            0 -> "None"
            1 -> "All"
            2 -> "Weight"
            3 -> "Style"
            else -> "Invalid"
        }
    }
}
