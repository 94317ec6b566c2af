package app.reflect

/**
 * A property with a value holder and an accessor.
 */
 interface Property<T, V> : MutableProperty<T, V>, ValueHolder<V>
