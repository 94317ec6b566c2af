package app.holders

import L.c1_2

/**
 * Holds a local whose default factory returns null.
 */
object LazyHolder {
    @JvmField
    val EMPTY_FACTORY: c1_2<Any?> = c1_2<Any?> { null }
}
