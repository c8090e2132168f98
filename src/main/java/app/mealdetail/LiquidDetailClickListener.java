/*
 * Handles two buttons of the liquid detail screen: kind 0 opens the date-time picker, and any
 * other kind asks for the change-quantity dialog using the current measurement system and weight.
 */
package app.mealdetail;

import android.view.View;

import com.melmevio.android.ui.mealdetail.LiquidDetailFragment;
import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LiquidDetailClickListener implements View.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
 public final LiquidDetailFragment fragment;

 @Override
 public final void onClick(View view) {
  switch (kind) {
   case 0:
    LiquidDetailFragment liquidDetailFragment = (LiquidDetailFragment) this.fragment;
    int i = LiquidDetailFragment.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(liquidDetailFragment, "this$0");
    ((MealDetailViewModel) liquidDetailFragment.getViewModel()).showDateTimePicker(1);
    return;
   default:
    LiquidDetailFragment liquidDetailFragment2 = (LiquidDetailFragment) this.fragment;
    int i2 = LiquidDetailFragment.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(liquidDetailFragment2, "this$0");
    // The state is read at click time; if it is not a MealDetailState2, the click does nothing.
    MealDetailViewModel mealDetailViewModel = (MealDetailViewModel) liquidDetailFragment2.getViewModel();
    Object value = mealDetailViewModel.getCurrentState();
    MealDetailState2 mealDetailState = value instanceof MealDetailState2 ? (MealDetailState2) value : null;
    if (mealDetailState != null) {
     mealDetailViewModel.sendEvent(new MealDetailViewModel.ShowChangeQuantityDialog(mealDetailState.getMeasurementSystem(), mealDetailState.getWeight()));
     return;
    }
    return;
  }
 }

 /**
  * kind is fixed at construction; any value other than 0 opens the quantity dialog.
  */
 public LiquidDetailClickListener(LiquidDetailFragment liquidDetailFragment, int i) {
  this.kind = i;
  this.fragment = liquidDetailFragment;
 }
}
