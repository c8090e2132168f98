/*
 * Handles the two buttons of the duration selector: kind 0 sends a back navigation, and any other
 * kind reads the hours and minutes pickers and sends the resulting Duration as a DurationSelected
 * event.
 */
package app.mealdetail;

import android.view.View;
import android.widget.NumberPicker;

import com.melmevio.android.ui.mealdetail.DurationSelectorFragment;
import com.melmevio.android.ui.mealdetail.DurationSelectorViewModel;
import java.time.Duration;
import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class DurationSelectorClickListener implements View.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
 public final DurationSelectorFragment fragment;

 @Override
 public final void onClick(View view) {
  switch (kind) {
   case 0:
    DurationSelectorFragment durationSelectorFragment = (DurationSelectorFragment) this.fragment;
    int i = DurationSelectorFragment.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(durationSelectorFragment, "this$0");
    ((DurationSelectorViewModel) durationSelectorFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
    return;
   default:
    DurationSelectorFragment durationSelectorFragment2 = (DurationSelectorFragment) this.fragment;
    int i2 = DurationSelectorFragment.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(durationSelectorFragment2, "this$0");
    DurationSelectorViewModel durationSelectorViewModel = (DurationSelectorViewModel) durationSelectorFragment2.getViewModel();
    // Built up from zero: an hours value of 1 and a minutes value of 30 give PT1H30M. The int
    // picker values widen to long and are not clamped here, so the pickers' own ranges set the
    // bounds.
    Duration plusMinutes = Duration.ZERO.plusHours(((NumberPicker) durationSelectorFragment2.getViewBinding().hoursPicker).getValue()).plusMinutes(((NumberPicker) durationSelectorFragment2.getViewBinding().minutesPicker).getValue());
    Intrinsics.checkNotNullExpressionValue(plusMinutes, "ZERO.plusHours(viewBindi\u2026tesPicker.value.toLong())");
    durationSelectorViewModel.sendEvent(new DurationSelectorViewModel.DurationSelected(plusMinutes));
    return;
  }
 }

 /**
  * kind 0 is the back action; every other value is the confirm action.
  */
 public DurationSelectorClickListener(DurationSelectorFragment durationSelectorFragment, int i) {
  this.kind = i;
  this.fragment = durationSelectorFragment;
 }
}
