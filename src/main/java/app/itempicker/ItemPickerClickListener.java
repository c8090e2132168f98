package app.itempicker;

import android.view.View;

import app.ui.NavigateBackAction;

import com.melmevio.android.ui.common.itempicker.ItemPickerFragment;
import com.melmevio.android.ui.common.itempicker.ItemPickerViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPickerClickListener implements View.OnClickListener {
    public final int type;
    public final ItemPickerFragment fragment;

    public ItemPickerClickListener(ItemPickerFragment itemPickerFragment, int type) {
        this.type = type;
        this.fragment = itemPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes back, any other type submits the currently selected item.
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((ItemPickerViewModel) this.fragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                String selected = this.fragment.getSelectedValue().getValue();
                // Nothing is submitted while no item is selected.
                if (selected != null) {
                    ItemPickerViewModel model = (ItemPickerViewModel) this.fragment.getViewModel();
                    ItemPickerFragmentArgs args = model.getArgs();
                    // args must be set before a submit; otherwise getArgs throws the
                    // uninitialized-property error.
                    // Items are matched by equality and the first match wins. The index is -1 when
                    // the selected value is not among the items.
                    int index = ArraysKt.indexOf(args.getEntries(), selected);
                    model.sendEvent(new ItemPickerViewModel.ValueSelectedEvent(index));
                }
                return;
            }
        }
    }
}
