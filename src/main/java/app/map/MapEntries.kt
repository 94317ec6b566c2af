/*
 * Keeps a small insertion-ordered map as a key list plus a value array at matching indices, with
 * keys found by linear search. MapEntries is a view over the same builder, so its size, iteration
 * and removal read and change the builder directly. build makes the builder read-only, so later
 * put or removeAt calls throw.
 */
package app.map

/** The live entry set of [builder]: removing an entry here removes it from the map. */
internal class MapEntries<K, V>(val builder: MapBuilder<K, V>) : EntrySetBase<Map.Entry<K, V>, K, V>() {
    override val size: Int
        get() = builder.size

    override fun add(element: Map.Entry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<Map.Entry<K, V>> = object : MutableIterator<Map.Entry<K, V>> {
        private var index = 0

        override fun hasNext() = index < builder.size

        override fun next(): Map.Entry<K, V> {
            val key = builder.keys[index]
            return java.util.AbstractMap.SimpleImmutableEntry(key, builder.values!![index++])
        }

        // next has already moved index past the entry it returned, so stepping back one points at
        // that entry. After the removal, the following next reads the entry that shifted into that
        // slot. After build, this throws.
        override fun remove() = builder.removeAt(--index)
    }
}

/** A map kept in two parallel arrays, keys and values at the same index; [build] makes it read-only. */
internal class MapBuilder<K, V> {
    val keys = ArrayList<K>()

    @Suppress("UNCHECKED_CAST")
    var values: Array<V>? = arrayOfNulls<Any?>(0) as Array<V>
        private set
    private var readOnly = false

    val size: Int
        get() = keys.size

    val entries: MutableSet<Map.Entry<K, V>> = MapEntries(this)

    fun put(key: K, value: V) {
        checkMutable()
        val index = indexOf(key)
        if (index >= 0) {
            values!![index] = value
        } else {
            keys.add(key)
            // Each new key copies the whole value array, so adding a key costs time linear in the
            // map's size.
            values = values!! + value
        }
    }

    fun build(): MapBuilder<K, V> {
        readOnly = true
        return this
    }

    fun checkMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    fun indexOf(key: K): Int = keys.indexOf(key)

    fun containsEntry(entry: Map.Entry<K, V>): Boolean {
        val index = indexOf(entry.key)
        return index >= 0 && values!![index] == entry.value
    }

    fun removeAt(index: Int) {
        checkMutable()
        keys.removeAt(index)
        val old = values!!
        val next = old.copyOf(old.size - 1)
        // Example: for values [a, b, c] and index 1, next starts as [a, b], then c is copied from
        // slot 2 into slot 1, giving [a, c].
        System.arraycopy(old, index + 1, next, index, old.size - index - 1)
        @Suppress("UNCHECKED_CAST")
        values = next as Array<V>
    }
}
