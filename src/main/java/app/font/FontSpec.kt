package app.font

/**
 * familyName is the key FontFamily uses to reject duplicates.
 */
interface FontSpec {
    /**
     * Must be unique within a [FontFamily].
     */
    val familyName: String?

    val weight: Float

    val isItalic: Boolean
}
