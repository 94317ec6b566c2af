package app.reflect

import kotlin.reflect.KCallable as b_2

/**
 * A property with a value holder.
 */
 interface ValueHolder<V> : b_2<V>
