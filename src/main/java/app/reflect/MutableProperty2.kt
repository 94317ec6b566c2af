package app.reflect

import kotlin.Function2 as o_2

/**
 * A property with a value holder.
 */
 interface MutableProperty2<D, E, V> : ValueHolder<V>, o_2<D, E, V> {

    /**
     * Takes no receivers, although the type is parameterized by D and E.
     */
    public fun reset()
}
