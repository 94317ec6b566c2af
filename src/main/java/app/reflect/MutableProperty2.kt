package app.reflect

/**
 * A property with a value holder.
 */
 interface MutableProperty2<D, E, V> : ValueHolder<V>, Function2<D, E, V> {

    /**
     * Takes no receivers, although the type is parameterized by D and E.
     */
    public fun reset()
}
