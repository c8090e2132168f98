/*
 * An insertion-ordered map held in two parallel lists, keysArray and valuesArray, where a key's
 * list index is also its value's index. Every lookup is a linear indexOf, so each operation costs
 * time in proportion to the size. Mutating paths go through checkIsMutable, and build sets
 * isReadOnly once; after that they throw UnsupportedOperationException. Iterators and EntryRef
 * read the lists by index through the same builder, so they see later changes rather than a copy.
 */
package app.util.collections

/**
 * The builder map that the views and serialized forms of this package work on (the standard
 * library keeps its own internal): keys and values in insertion order, looked up by index, and
 * read-only once built. [addKey] gives the new key's index, or `-index - 1` for a key already
 * there; [removeKey] gives the removed key's index, or a negative value.
 */
internal class MapBuilder<K, V>(initialCapacity: Int) : AbstractMutableMap<K, V>() {

    constructor() : this(8)

    /**
     * Parallel to valuesArray: both lists are added to and removed from at the same index.
     */
    internal val keysArray = ArrayList<K>(initialCapacity)
    internal var valuesArray: ArrayList<Any?>? = ArrayList(initialCapacity)
    internal var isReadOnly = false
        private set

    /**
     * Returns this same object rather than a copy, so the result is the builder itself in
     * read-only mode; a second build throws.
     */
    fun build(): Map<K, V> {
        checkIsMutable()
        isReadOnly = true
        return this
    }

    internal fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    /**
     * An equals-based search that returns -1 when the key is missing; a null key is found like any
     * other.
     */
    internal fun findKey(key: Any?): Int = keysArray.indexOf(key)

    internal fun addKey(key: K): Int {
        checkIsMutable()
        val index = findKey(key)
        // Encodes the existing index so the result stays negative: index 0 gives -1, and index 3
        // gives -4.
        if (index >= 0) return -index - 1
        keysArray.add(key)
        // A placeholder null keeps the two lists the same length until put stores the real value.
        valuesArray!!.add(null)
        return keysArray.size - 1
    }

    internal fun removeKey(key: Any?): Int {
        checkIsMutable()
        val index = findKey(key)
        if (index >= 0) removeKeyAt(index)
        // Returns the index the key had before removal, or -1 when the key was absent.
        return index
    }

    internal fun removeKeyAt(index: Int) {
        keysArray.removeAt(index)
        valuesArray!!.removeAt(index)
    }

    internal fun containsEntry(entry: Map.Entry<*, *>): Boolean {
        val index = findKey(entry.key)
        // Compares with ==, so a present key whose value is null matches an entry with a null
        // value, but an absent key never matches.
        return index >= 0 && valuesArray!![index] == entry.value
    }

    /**
     * Any element that is not an entry makes the result false; an empty collection gives true.
     */
    internal fun containsAllEntries(m: Collection<*>): Boolean =
        m.all { it is Map.Entry<*, *> && containsEntry(it) }

    override val size: Int get() = keysArray.size

    @Suppress("UNCHECKED_CAST")
    override fun put(key: K, value: V): V? {
        val added = addKey(key)
        // Decodes addKey's result: -4 becomes index 3 for an existing key, while a new key uses
        // its returned index directly.
        val index = if (added < 0) -added - 1 else added
        val old = valuesArray!![index]
        valuesArray!![index] = value
        // Null for a new key, because of addKey's placeholder, and also for an existing key whose
        // value was null; otherwise the replaced value.
        return old as V?
    }

    override fun clear() {
        checkIsMutable()
        keysArray.clear()
        valuesArray!!.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = BuilderMapView(this, 0) as MutableSet<MutableMap.MutableEntry<K, V>>

    internal open class Itr<K, V>(internal val map: MapBuilder<K, V>) {
        internal var index = 0
        // -1 means next has not been called since the last remove, and remove rejects that.
        internal var lastIndex = -1

        fun hasNext(): Boolean = index < map.size

        fun remove() {
            check(lastIndex != -1) { "Call next() before removing element from the iterator." }
            map.checkIsMutable()
            map.removeKeyAt(lastIndex)
            // Stepping back to the removed slot means the element that slid into it is returned
            // next, not skipped. For example, after next returns slot 2, remove sets index to 2
            // again.
            index = lastIndex
            lastIndex = -1
        }

        internal fun advance(): Int {
            if (index >= map.size) throw NoSuchElementException()
            // Records the returned slot for remove, then moves on.
            lastIndex = index++
            return lastIndex
        }
    }

    internal class KeysItr<K, V>(map: MapBuilder<K, V>) : Itr<K, V>(map), MutableIterator<K> {
        override fun next(): K = map.keysArray[advance()]
    }

    internal class EntriesItr<K, V>(map: MapBuilder<K, V>) : Itr<K, V>(map),
        MutableIterator<MutableMap.MutableEntry<K, V>> {
        override fun next(): MutableMap.MutableEntry<K, V> = EntryRef(map, advance())
    }

    /**
     * Bound to an index, not a key, so it shows whatever sits at that position later; a removal
     * before it shifts what it shows.
     */
    internal class EntryRef<K, V>(private val map: MapBuilder<K, V>, private val index: Int) :
        MutableMap.MutableEntry<K, V> {
        override val key: K get() = map.keysArray[index]

        @Suppress("UNCHECKED_CAST")
        override val value: V get() = map.valuesArray!![index] as V

        /**
         * Writes straight into the builder's list, so the map sees the change.
         */
        override fun setValue(newValue: V): V {
            map.checkIsMutable()
            val old = value
            map.valuesArray!![index] = newValue
            return old
        }

        /**
         * Matches any Map.Entry with an equal key and value, as the Map.Entry contract asks, so
         * entries compare equal across map types.
         */
        override fun equals(other: Any?): Boolean =
            other is Map.Entry<*, *> && other.key == key && other.value == value

        /**
         * The key-xor-value hash that the Map.Entry contract defines, consistent with equals
         * above.
         */
        override fun hashCode(): Int = key.hashCode() xor value.hashCode()

        override fun toString(): String = "$key=$value"
    }
}
