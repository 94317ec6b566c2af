/*
 * Holds the settings that describe how a button is drawn, as an immutable value that compares and
 * hashes by all fourteen of its constructor fields.
 */
package app.state

import app.paint.StylePaint

class ButtonStyle(
    val label: String,
    val items: List<StyleItem>,
    val count: Int,
    val background: StylePaint?,
    val cornerRadius: Float,
    val border: StylePaint?,
    val paddingStart: Float,
    val paddingEnd: Float,
    val minWidth: Int,
    val maxWidth: Int,
    val marginStart: Float,
    val marginEnd: Float,
    val elevation: Float,
    val alpha: Float
) : BaseStyle() {

    /**
     * Two styles are equal only when they are the same object, or when they share the exact
     * runtime class and every field matches. Because the class must match exactly, a subclass
     * never equals a plain ButtonStyle. The item lists are compared last, element by element in
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ButtonStyle
        if (label != other.label) return false
        if (background != other.background) return false
        if (cornerRadius != other.cornerRadius) return false
        if (border != other.border) return false
        if (paddingStart != other.paddingStart || paddingEnd != other.paddingEnd) return false
        if (minWidth != other.minWidth) return false
        if (maxWidth != other.maxWidth) return false
        if (marginStart != other.marginStart || marginEnd != other.marginEnd ||
            elevation != other.elevation || alpha != other.alpha || count != other.count
        ) return false
        return items == other.items
    }

    // count is added last, without a trailing multiplier
    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, and a null paint counts as 0. The
        // grouped lines fold two fields at once, as in ((r + border) * 31 + paddingStart) * 31.
        var result = label.hashCode() * 31
        result = (items.hashCode() + result) * 31
        result = ((result + (background?.hashCode() ?: 0)) * 31 + cornerRadius.hashCode()) * 31
        result = ((result + (border?.hashCode() ?: 0)) * 31 + paddingStart.hashCode()) * 31
        result = (result + paddingEnd.hashCode()) * 31
        result = (result + minWidth) * 31
        result = (result + maxWidth) * 31
        result = (result + marginStart.hashCode()) * 31
        result = (result + marginEnd.hashCode()) * 31
        result = (result + elevation.hashCode()) * 31
        result = (result + alpha.hashCode()) * 31
        return result + count
    }
}
