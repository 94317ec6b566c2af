/*
 * Wraps a style code; toString gives Normal for 0, Italic for 1, otherwise Invalid.
 */
package app.font

@JvmInline
value class FontStyle(val value: Int) {
    override fun toString(): String {
        return when (value) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
    }
}
