/*
 * Set whose elements are the keys of a MapBuilder; the set never reads the map's values. Each call
 * delegates to the map, where a negative index means absent or unchanged. Java serialization is
 * allowed only after the map is read-only.
 */
package app.util.collections

import java.io.NotSerializableException
import java.io.Serializable

internal class BuilderSet<E> private constructor(
    private val map: MapBuilder<E, *>
) : AbstractMutableSet<E>(), Serializable {

    public constructor() : this(MapBuilder<E, Any>())
    public constructor(capacity: Int): this(MapBuilder<E, Any>(capacity))

    private fun writeReplace(): Any {
        // Serialization writes a SerializedSet in place of this object; a set still being built
        // throws instead.
        if (map.isReadOnly) return SerializedSet(this, 1)
        throw NotSerializableException("The set cannot be serialized while it is being built.")
    }

    override val size: Int get() = map.size
    /**
     * The element counts as added only when addKey returns a non-negative index.
     */
    override fun add(element: E): Boolean = map.addKey(element) >= 0
    override fun addAll(elements: Collection<E>): Boolean {
        // Checked once up front so an empty collection on a read-only set is still checked, as the
        // inherited loop calls add per element.
        map.checkIsMutable()
        return super.addAll(elements)
    }
    override fun clear() = map.clear()
    override operator fun contains(element: E): Boolean = map.findKey(element) >= 0
    override fun isEmpty(): Boolean = map.isEmpty()
    override fun iterator(): MutableIterator<E> = MapBuilder.KeysItr(map)
    override fun remove(element: E): Boolean = map.removeKey(element) >= 0
    override fun removeAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}
