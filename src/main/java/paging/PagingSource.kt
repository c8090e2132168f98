/*
 * Defines the paging source contract. Subclasses turn LoadParams (Refresh, Prepend or Append, each
 * carrying a key, a loadSize and a placeholder flag) into either a Page or an Error, and supply a
 * refresh key from the paging state. A Page holds its data, the neighbouring keys, and optional
 * counts of items before and after it, where Int.MIN_VALUE means the count is unknown.
 * Invalidation callbacks are kept in a tracker.
 */
package paging

abstract class PagingSource<Key, Value> {

    /**
     * The lambda given to the tracker invokes each callback it is handed.
     */
    val invalidateCallbacks = InvalidateCallbackTracker<() -> Unit>({
        it()
    }, null)

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    open val isJumpSupported: Boolean
        get() = false

    sealed class LoadResult<Key, Value> {

        data class Page<Key, Value>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
            val itemsBefore: Int,
            val itemsAfter: Int
        ) : LoadResult<Key, Value>() {

            /**
             * Leaving out the counts sets both to Int.MIN_VALUE, which skips the non-negative
             * checks in init.
             */
            constructor(
                data: List<Value>,
                prevKey: Key?,
                nextKey: Key?
            ) : this(data, prevKey, nextKey, Int.MIN_VALUE, Int.MIN_VALUE)

            companion object {
                private val Empty: Page<Any, Any> = Page<Any, Any>(emptyList(), null, null, 0, 0)
            }

            init {
                // Int.MIN_VALUE marks an unknown count
                if (itemsBefore != Int.MIN_VALUE) {
                    // For example, itemsBefore of -1 throws IllegalArgumentException, while 0 is
                    // accepted.
                    require(itemsBefore >= 0) { "itemsBefore cannot be negative" }
                }
                if (itemsAfter != Int.MIN_VALUE) {
                    require(itemsAfter >= 0) { "itemsAfter cannot be negative" }
                }
            }
        }

        data class Error<Key, Value>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    sealed class LoadParams<Key>(val loadSize: Int, val placeholdersEnabled: Boolean) {

        abstract val key: Key?

        class Refresh<Key>(
            override val key: Key?,
            loadSize: Int,
            placeholdersEnabled: Boolean
        ) : LoadParams<Key>(loadSize, placeholdersEnabled)

        class Prepend<Key>(
            override val key: Key?,

            loadSize: Int,
            placeholdersEnabled: Boolean
        ) : LoadParams<Key>(loadSize, placeholdersEnabled)

        class Append<Key>(
            override val key: Key?,
            loadSize: Int,
            placeholdersEnabled: Boolean
        ) : LoadParams<Key>(loadSize, placeholdersEnabled)
    }

}
