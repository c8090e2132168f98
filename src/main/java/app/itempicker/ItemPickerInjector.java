/*
 * Declares the single call the item picker base fragment uses for injection.
 */
package app.itempicker;

import com.melmevio.android.ui.common.itempicker.ItemPickerFragment;

public interface ItemPickerInjector {
    public void inject(ItemPickerFragment fragment);
}
