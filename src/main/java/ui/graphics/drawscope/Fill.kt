package ui.graphics.drawscope

/**
 * The shared INSTANCE is what the DrawScopeDefaults helpers pass as the style when a mask bit selects the
 * default.
 */
class Fill : DrawStyle() {
    companion object {
        @JvmField
        val INSTANCE = Fill()
    }
}
