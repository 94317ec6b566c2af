package app.reflect

/**
 * A property with a value holder.
 */
 interface MutableProperty<T, V> : ValueHolder<V>, Function1<T, V> {

    /**
     * Gets the property's stored value.
     */
    public operator fun get(thisRef: T): V

    /**
     * Takes no receiver, unlike get(thisRef), and returns nothing.
     */
    public fun reset()
}
