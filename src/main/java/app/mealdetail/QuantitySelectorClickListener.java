/*
 * Handles the quantity picker's buttons: kind 0 sends a back navigation, and any other kind looks
 * up the liquid quantity at the picker's index in the measurement system and passes it to
 * selectQuantity, or -1.0 when that index has no quantity.
 */
package app.mealdetail;

import android.view.View;
import android.widget.NumberPicker;

import kotlin.collections.CollectionsKt;
import com.melmevio.android.ui.mealdetail.QuantitySelectorFragment;
import com.melmevio.android.ui.mealdetail.QuantitySelectorViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class QuantitySelectorClickListener implements View.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
 public final QuantitySelectorFragment fragment;

 @Override
 public final void onClick(View view) {
  switch (kind) {
   case 0:
    QuantitySelectorFragment quantitySelectorFragment = (QuantitySelectorFragment) this.fragment;
    int i = QuantitySelectorFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(quantitySelectorFragment, "this$0");
    ((QuantitySelectorViewModel) quantitySelectorFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
    return;
   default:
    QuantitySelectorFragment quantitySelectorFragment2 = (QuantitySelectorFragment) this.fragment;
    int i2 = QuantitySelectorFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(quantitySelectorFragment2, "this$0");
    // The picker value is used as a list index; getOrNull returns null for an index outside the
    // list, such as 5 on a five-item list, instead of throwing.
    Double orNull = (Double) CollectionsKt.getOrNull(quantitySelectorFragment2.getViewModelLazy().getMeasurementSystem().getLiquidQuantities(), ((NumberPicker) quantitySelectorFragment2.getViewBinding().picker).getValue());
    // Stays null only when no quantity was found, which routes to the fallback below.
    Unit unit = null;
    if (!(orNull == null)) {
     double doubleValue = orNull.doubleValue();
     ((QuantitySelectorViewModel) quantitySelectorFragment2.getViewModel()).selectQuantity(doubleValue);
     unit = Unit.INSTANCE;
    }
    // Reached only when the index had no quantity; -1.0 is sent in its place.
    if (unit == null) {
     ((QuantitySelectorViewModel) quantitySelectorFragment2.getViewModel()).selectQuantity(-1.0d);
     return;
    }
    return;
  }
 }

 public QuantitySelectorClickListener(QuantitySelectorFragment quantitySelectorFragment, int i) {
  this.kind = i;
  this.fragment = quantitySelectorFragment;
 }
}
