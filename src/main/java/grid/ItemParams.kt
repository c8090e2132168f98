/*
 * Answers edge questions for an item from its span position and its first-line and last-line
 * flags.
 */
package grid

/**
 * Where an item lies in the layout: its first span in its line, how many spans it takes, and
 * whether its line is the first or the last one.
 */
class ItemParams(
    val spanIndex: Int,
    val spanSize: Int,
    val totalSpanSize: Int,
    val isFirstLine: Boolean,
    val isLastLine: Boolean,
) {
    /**
     * Full span means the item covers the whole line, for example spanSize 3 when totalSpanSize is
     * 3.
     */
    private val isFullSpan get() = spanSize == totalSpanSize

    fun isFirstFullSpan() = isFirstLine && isFullSpan

    fun isLastFullSpan() = isLastLine && isFullSpan

    /**
     * The single-span checks test the layout, not the item: they hold only when a line has exactly
     * one span.
     */
    fun isFirstSingleSpan() = isFirstLine && totalSpanSize == 1

    fun isLastSingleSpan() = isLastLine && totalSpanSize == 1
}
