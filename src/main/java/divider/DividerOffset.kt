/*
 * Declares how a divider's size becomes an item's offset on one side.
 */
package divider

import com.fondesa.recyclerviewdivider.Side as c_2
import grid.ItemInfo
import grid.ItemParams

internal interface DividerOffset {
    fun computeOffset(
        info: ItemInfo,
        params: ItemParams,
        edge: c_2,
        dividerSize: Int
    ): Int
}
