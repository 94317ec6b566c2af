package app.reflect

import kotlin.reflect.KCallable

/**
 * A property with a value holder.
 */
 interface ValueHolder<V> : KCallable<V>
