/*
 * Handles several buttons of the meal detail screen, chosen by kind. Kinds 0, 1 and 4 send a back
 * navigation, 2 starts the save coroutine, 3 starts the customize coroutine, 5 clears the
 * selection, and 6 or any higher value opens the date-time picker. Every branch goes through the
 * DetailFragment's MealDetailViewModel, and none touches views directly.
 */
package app.mealdetail;

import android.view.View;

import app.ui.ViewModelFragment;
import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class MealDetailClickListener implements View.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
 /**
  * Set in the constructor's only switch arm, so every kind stores the same fragment.
  */
 public final DetailFragment owner;

 @Override
 public final void onClick(View view) {
  switch (kind) {
   case 0:
    // Held as a ViewModelFragment, so getViewModel must be cast back to MealDetailViewModel.
    ViewModelFragment baseFragment = this.owner;
    DetailFragment.Companion companion = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(baseFragment, "this$0");
    ((MealDetailViewModel) baseFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
    return;
   case 1:
    ViewModelFragment baseFragment2 = this.owner;
    DetailFragment.Companion companion2 = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
    ((MealDetailViewModel) baseFragment2.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
    return;
   case 2:
    ViewModelFragment baseFragment3 = this.owner;
    DetailFragment.Companion companion3 = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(baseFragment3, "this$0");
    MealDetailViewModel mealDetailViewModel = (MealDetailViewModel) baseFragment3.getViewModel();
    // Saving runs as a suspending coroutine through execute; the click returns at once.
    mealDetailViewModel.execute(false, (scope, continuation) -> new SavePressedCoroutine(mealDetailViewModel).invoke(continuation));
    return;
   case 3:
    ViewModelFragment baseFragment4 = this.owner;
    DetailFragment.Companion companion4 = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(baseFragment4, "this$0");
    MealDetailViewModel mealDetailViewModel2 = (MealDetailViewModel) baseFragment4.getViewModel();
    // Runs customizeQaPressed through execute with the same false flag as the save branch.
    mealDetailViewModel2.execute(false, (scope, continuation) -> CustomizeQaPressedCoroutineKt.customizeQaPressed(mealDetailViewModel2, continuation));
    return;
   case 4:
    ViewModelFragment baseFragment5 = this.owner;
    DetailFragment.Companion companion5 = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(baseFragment5, "this$0");
    ((MealDetailViewModel) baseFragment5.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
    return;
   // Sends the ClearSelection singleton; the view model does the clearing.
   case 5:
    ViewModelFragment baseFragment6 = this.owner;
    DetailFragment.Companion companion6 = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(baseFragment6, "this$0");
    ((MealDetailViewModel) baseFragment6.getViewModel()).sendEvent(MealDetailViewModel.ClearSelection.INSTANCE);
    return;
   case 6:
    ViewModelFragment baseFragment7 = this.owner;
    DetailFragment.Companion companion7 = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(baseFragment7, "this$0");
    ((MealDetailViewModel) baseFragment7.getViewModel()).showDateTimePicker(1);
    return;
   // Has the same effect as case 6, so every kind above 5 opens the picker.
   default:
    ViewModelFragment baseFragment8 = this.owner;
    DetailFragment.Companion companion8 = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(baseFragment8, "this$0");
    ((MealDetailViewModel) baseFragment8.getViewModel()).showDateTimePicker(1);
    return;
  }
 }

 public MealDetailClickListener(DetailFragment detailFragment, int i) {
  this.kind = i;
  // The switch has only a default arm, so the field is set the same way for every kind.
  switch (i) {
   default:
    this.owner = detailFragment;
    return;
  }
 }
}
