package app.reflect

import V9.b_2

/**
 * A property with a value holder.
 */
 interface ValueHolder<V> : b_2<V>
