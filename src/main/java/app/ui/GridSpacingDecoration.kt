/*
 * Spaces grid cells evenly by splitting each gap between the left and right offsets of
 * neighbouring columns, and ignores the first headerCount adapter items. includeEdge adds full
 * spacing on the outer edges. placeAtBottom swaps which of top and bottom gets the row spacing.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val headerCount: Int,
    private val placeAtBottom: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Header items and views without an adapter position, which report -1, come out negative
        // here and get no offsets.
        val position = parent.getChildAdapterPosition(view) - headerCount
        if (position >= 0) {
            val column = (position % spanCount)
            if (includeEdge) {
                // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10,
                // 20/20 and 10/30, so each inner gap and both outer edges measure 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) {
                    if (placeAtBottom) {
                        outRect.bottom = spacing
                    } else {
                        outRect.top = spacing
                    }
                }
                if (placeAtBottom) {
                    outRect.top = spacing
                } else {
                    outRect.bottom = spacing
                }
            } else {
                // The same example gives 0/20, 10/10 and 20/0, which means inner gaps of 30 and no
                // edge spacing.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    if (placeAtBottom) {
                        outRect.bottom = spacing
                    } else {
                        outRect.top = spacing
                    }
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
