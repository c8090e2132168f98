/*
 * Keeps one row's checkbox in step with the adapter's current selection. Each time the observed
 * selected value changes, the row is checked exactly when that value equals the entry at the row's
 * position.
 */
package app.itempicker;

import androidx.lifecycle.Observer;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class HolderCheckedObserver
implements Observer {
    public final SingleChoiceAdapter.SingleChoiceViewHolder holder;
    public final SingleChoiceAdapter adapter;
    public final int index;

    public HolderCheckedObserver(SingleChoiceAdapter.SingleChoiceViewHolder singleChoiceViewHolder, SingleChoiceAdapter singleChoiceAdapter, int index) {
        this.holder = singleChoiceViewHolder;
        this.adapter = singleChoiceAdapter;
        this.index = index;
    }

    @Override
    public final void onChanged(Object object) {
        SingleChoiceAdapter.SingleChoiceViewHolder singleChoiceViewHolder = holder;
        SingleChoiceAdapter singleChoiceAdapter = adapter;
        int position = index;
        // A null selection leaves the row unchecked, because the null-safe equality only matches a
        // null entry.
        String selected = (String) object;
        Intrinsics.checkNotNullParameter(singleChoiceViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(singleChoiceAdapter, "this$0");
        ((MaterialCheckBox) singleChoiceViewHolder.getBinding().checkBox).setChecked(Intrinsics.areEqual(selected, singleChoiceAdapter.getEntries()[position]));
    }
}
