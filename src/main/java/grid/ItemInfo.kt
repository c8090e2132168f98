package grid

import com.fondesa.recyclerviewdivider.Orientation

/**
 * The layout an item lies in: its orientation and how many spans a line has.
 */
class ItemInfo(val orientation: Orientation, val totalSpanSize: Int)
