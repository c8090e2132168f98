/*
 * Reports a tap on a row by passing the entry at the row's captured index to the adapter's
 * onItemSelected callback. The entries array is read at click time, so the index must still be
 * valid then.
 */
package app.itempicker;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener
implements View.OnClickListener {
    public final SingleChoiceAdapter adapter;
    public final int index;

    public ItemClickListener(SingleChoiceAdapter singleChoiceAdapter, int index) {
        this.adapter = singleChoiceAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SingleChoiceAdapter adapter = this.adapter;
        int index = this.index;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.getOnItemSelected().invoke(adapter.getEntries()[index]);
    }
}
