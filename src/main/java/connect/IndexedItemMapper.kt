/*
 * Lets an index-based caller apply mapper to the item at that position, for example index 2 yields
 * mapper(items[2]).
 */
package connect

private class IndexedItemMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    override fun invoke(index: Int) = mapper(items[index])
}
