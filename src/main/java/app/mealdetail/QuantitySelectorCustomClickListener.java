/*
 * Handles the custom quantity screen: kind 0 sends a back navigation, and any other kind parses
 * the typed text as a double, converts it to a US quantity through the current measurement system,
 * and passes it to selectQuantity.
 */
package app.mealdetail;

import android.view.View;

import com.melmevio.android.android.ui.common.FixedKeyboardEditText;
import com.melmevio.android.ui.mealdetail.QuantitySelectorCustomFragment;
import com.melmevio.android.ui.mealdetail.QuantitySelectorViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.NavigateBackAction;

public final class QuantitySelectorCustomClickListener implements View.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
 public final QuantitySelectorCustomFragment fragment;

 @Override
 public final void onClick(View view) {
  switch (kind) {
   case 0:
    QuantitySelectorCustomFragment quantitySelectorCustomFragment = (QuantitySelectorCustomFragment) this.fragment;
    int i = QuantitySelectorCustomFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(quantitySelectorCustomFragment, "this$0");
    ((QuantitySelectorViewModel) quantitySelectorCustomFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
    return;
   default:
    QuantitySelectorCustomFragment quantitySelectorCustomFragment2 = (QuantitySelectorCustomFragment) this.fragment;
    int i2 = QuantitySelectorCustomFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(quantitySelectorCustomFragment2, "this$0");
    Number parseNumber = StringsKt.toDoubleOrNull(String.valueOf(((FixedKeyboardEditText) quantitySelectorCustomFragment2.getViewBinding().editText).getText()));
    // -1.0 is sent when the input is not a number
    double d = -1.0;
    if (parseNumber != null) {
     double doubleValue = parseNumber.doubleValue();
     // Only a parsed number is converted; the fallback value is sent as it is.
     d = quantitySelectorCustomFragment2.getViewModelLazy().getMeasurementSystem().toUsQuantity(doubleValue);
    }
    ((QuantitySelectorViewModel) quantitySelectorCustomFragment2.getViewModel()).selectQuantity(d);
    return;
  }
 }

 public QuantitySelectorCustomClickListener(QuantitySelectorCustomFragment quantitySelectorCustomFragment, int i) {
  this.kind = i;
  this.fragment = quantitySelectorCustomFragment;
 }
}
