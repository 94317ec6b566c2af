package app.reflect

import O9.o_2

/**
 * A property with a value holder.
 */
 interface MutableProperty2<D, E, V> : ValueHolder<V>, o_2<D, E, V> {

    /**
     * Takes no receivers, although the type is parameterized by D and E.
     */
    public fun reset()
}
