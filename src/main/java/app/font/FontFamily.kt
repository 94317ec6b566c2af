/*
 * Holds a list of font specs, compared and hashed by that list alone, and records whether any of
 * them is italic.
 */
package app.font

class FontFamily(
    vararg fonts: FontSpec
) {
    /**
     * Fonts sharing a familyName throw IllegalArgumentException, and two fonts with null names
     * count as a shared name; input order is kept.
     */
    val fonts = ArrayList(fonts.groupBy { it.familyName }.flatMap { (familyName, fonts) ->
        require(fonts.size == 1) {
            "'$familyName' must be unique. " +
                "Actual [ [${fonts.joinToString()}]"

        }
        fonts
    })

    val hasItalic = this.fonts.any { it.isItalic }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontFamily) return false

        if (fonts != other.fonts) return false

        return true
    }

    override fun hashCode(): Int {
        return fonts.hashCode()
    }
}
