/*
 * Forwards clicks on the other-options screen to its view model as events: kind 0 sends a back
 * navigation, kind 1 an option-selected event, and any other kind an option-dismissed event. The
 * fragment is used only to reach its view model, so each click posts exactly one event and does no
 * other work.
 */
package app.mealdetail;

import android.view.View;

import com.melmevio.android.ui.mealdetail.DetailsOtherOptionsFragment;
import com.melmevio.android.ui.mealdetail.MealDetailOtherOptionsViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class DetailsOtherOptionsClickListener implements View.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
 public final DetailsOtherOptionsFragment fragment;

 @Override
 public final void onClick(View view) {
  switch (kind) {
   case 0:
    DetailsOtherOptionsFragment detailsOtherOptionsFragment = (DetailsOtherOptionsFragment) this.fragment;
    int i = DetailsOtherOptionsFragment.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(detailsOtherOptionsFragment, "this$0");
    ((MealDetailOtherOptionsViewModel) detailsOtherOptionsFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
    return;
   // Kind 1 and the default branch differ only in the event they send; the view model decides what
   // selecting or dismissing means.
   case 1:
    DetailsOtherOptionsFragment detailsOtherOptionsFragment2 = (DetailsOtherOptionsFragment) this.fragment;
    int i2 = DetailsOtherOptionsFragment.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(detailsOtherOptionsFragment2, "this$0");
    ((MealDetailOtherOptionsViewModel) detailsOtherOptionsFragment2.getViewModel()).sendEvent(MealDetailOtherOptionsViewModel.OptionSelectedEvent.INSTANCE);
    return;
   default:
    DetailsOtherOptionsFragment detailsOtherOptionsFragment3 = (DetailsOtherOptionsFragment) this.fragment;
    int i3 = DetailsOtherOptionsFragment.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(detailsOtherOptionsFragment3, "this$0");
    ((MealDetailOtherOptionsViewModel) detailsOtherOptionsFragment3.getViewModel()).sendEvent(MealDetailOtherOptionsViewModel.OptionDismissedEvent.INSTANCE);
    return;
  }
 }

 /**
  * Any kind other than 0 or 1 reaches the dismiss branch, so an unexpected value dismisses rather
  * than failing.
  */
 public DetailsOtherOptionsClickListener(DetailsOtherOptionsFragment detailsOtherOptionsFragment, int i) {
  this.kind = i;
  this.fragment = detailsOtherOptionsFragment;
 }
}
