package paging

/**
 * Tracks whether its paging source has been invalidated.
 */
@Suppress("UNUSED_PARAMETER")
class InvalidateCallbackTracker<T>(callbackInvoker: (T) -> Unit, invalidGetter: (() -> Boolean)?) {
    var invalid: Boolean = false
        private set

    /** Marks the source invalid, so its data is loaded again. */
    fun invalidate() {
        invalid = true
    }
}
