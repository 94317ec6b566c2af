package app.reflect

/**
 * A property with a value holder.
 */
 interface Getter<V> : ValueHolder<V>, () -> V {

    /**
     * Gets the property's stored value.
     */
    public fun get(): V
}
