package app.holders

/**
 * Holds a local whose default factory returns null.
 */
object LazyHolder {
    @JvmField
    val EMPTY_FACTORY: Lazy<Any?> = lazy { null }
}
