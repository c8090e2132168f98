/*
 * Presents a MapBuilder's keys or its entries as a mutable set view. The view reads and removes
 * through the map but never adds. Size and clearing delegate straight to the map. Bulk removals
 * call map.checkIsMutable first, then use the inherited element-by-element loops, which route back
 * to this view's remove.
 */
package app.util.collections


// viewType 0 backs the entries view, any other value backs the keys view.
internal class BuilderMapView(
    private val map: MapBuilder<*, *>,
    private val viewType: Int,
) : AbstractMutableSet<Any?>() {
    override val size: Int get() = map.size
    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<Any?>): Boolean = throw UnsupportedOperationException()
    override fun clear() = map.clear()
    @Suppress("UNCHECKED_CAST")
    override operator fun contains(element: Any?)
        = if (viewType == 0) element is Map.Entry<*, *> && (map as MapBuilder<Any?, Any?>).containsEntry(element)
          else (map as MapBuilder<Any?, Any?>).findKey(element) >= 0
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun containsAll(elements: Collection<Any?>)
        = if (viewType == 0) map.containsAllEntries(elements) else super.containsAll(elements)
    override fun isEmpty(): Boolean = map.isEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<Any?>
        = if (viewType == 0) MapBuilder.EntriesItr(map) else MapBuilder.KeysItr(map)

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun remove(element: Any?): Boolean {
        if (viewType == 0) {
            if (element !is Map.Entry<*, *>) return false
            // The mutability check runs before the lookup, so it applies even when the entry turns
            // out to be missing.
            map.checkIsMutable()
            val index = (map as MapBuilder<Any?, Any?>).findKey(element.key)
            // The entry matches only if the key exists and the stored value is equal; a key
            // holding another value stays and false is returned.
            if (index < 0 || map.valuesArray!![index] != element.value) return false
            map.removeKeyAt(index)
            return true
        } else {
            // A negative index from removeKey means nothing was removed.
            return (map as MapBuilder<Any?, Any?>).removeKey(element) >= 0
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        // Checking here covers an empty argument, where the inherited loop would call remove not
        // at all.
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}
