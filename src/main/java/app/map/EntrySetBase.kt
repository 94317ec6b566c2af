/*
 * Entry-set operations that hand off to the builder of MapEntries, which this object must be for
 * the cast to work.
 */
package app.map

import kotlin.collections.AbstractMutableSet

internal abstract class EntrySetBase<E : Map.Entry<K,V>,K,V> : AbstractMutableSet<E>() {
    override fun contains(element: E): Boolean{
        return (this as MapEntries<K, V>).builder.containsEntry(element)
    }

    override fun remove(element: E): Boolean{
        val builder = (this as MapEntries<K, V>).builder
        builder.checkMutable()
        val index = builder.indexOf(element.key)
        // An entry is removed only when its key is present and its value is equal.
        if (index >= 0 && builder.values!![index] == element.value) {
            builder.removeAt(index)
            return true
        }
        return false
    }
}
