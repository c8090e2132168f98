package divider

import com.fondesa.recyclerviewdivider.Side as c_2
import grid.ItemInfo
import grid.ItemParams
import kotlin.math.roundToInt

internal class DefaultDividerOffset(
    showSideDividers: Boolean
) : DividerOffset {

    override fun computeOffset(
        info: ItemInfo,
        params: ItemParams,
        edge: c_2,
        dividerSize: Int
    ) = with(params) {
        // First and last items, full or single span, get the whole divider on every edge; these
        // checks run before the orientation rules.
        when {
            isFirstFullSpan() -> dividerSize
            isLastFullSpan() -> dividerSize
            isFirstSingleSpan() -> dividerSize
            isLastSingleSpan() -> dividerSize
            // Depending on the orientation, the top or start side gets no offset.
            (info.orientation.isVertical && edge == c_2.TOP) ||
                (info.orientation.isHorizontal && edge == c_2.START) -> 0
            // Depending on the orientation, the bottom or end side gets the whole divider.
            (info.orientation.isVertical && edge == c_2.BOTTOM) ||
                (info.orientation.isHorizontal && edge == c_2.END) -> dividerSize
            else -> {
                // The divider is split in equal parts among the spans and each side
                // takes its share from the position of the item.
                val edgeIndex = when (edge) {
                    c_2.START -> spanIndex
                    c_2.END -> spanIndex - 1
                    c_2.TOP -> spanIndex
                    c_2.BOTTOM -> spanIndex - 1
                }
                // For example, size 10 with 3 spans gives a part of 3.333 and a remainder of
                // 6.667. For spanIndex 2, START is 6.667 and becomes 7, and END is 3.333 and
                // becomes 3.
                val dividerPartialSize = dividerSize.toFloat() / info.totalSpanSize
                val dividerRemainingSize = dividerPartialSize * (info.totalSpanSize - 1)
                val partialOffset = when (edge) {
                    c_2.START -> dividerPartialSize * edgeIndex
                    c_2.END -> dividerRemainingSize - dividerPartialSize * edgeIndex
                    c_2.TOP -> dividerPartialSize * edgeIndex
                    c_2.BOTTOM -> dividerRemainingSize - dividerPartialSize * edgeIndex
                }
                val asInt = partialOffset.toInt()
                // A value of 2.5 gives 2 on top and start but 3 on bottom and end. roundToInt
                // alone would give 3 on both.
                val result = if (partialOffset == (asInt * 2 + 1).toFloat() / 2) {
                    // If the partialOffset is exactly halfway, return the lower value for the top
                    // and start sides, otherwise return the upper value.
                    if (edge == c_2.TOP || edge == c_2.START) asInt else asInt + 1
                } else {
                    // Otherwise round the offset.
                    partialOffset.roundToInt()
                }
                result
            }
        }
    }
}
