/*
 * Callback that hands each picked string to the fragment by setting selectedValue's value.
 */
package app.itempicker

import com.melmevio.android.ui.common.itempicker.ItemPickerFragment

class ItemSelectedHandler(val fragment: ItemPickerFragment) :
    (String) -> Unit {
    override fun invoke(selectedItem: String) {
        fragment.selectedValue.value = selectedItem
    }
}
