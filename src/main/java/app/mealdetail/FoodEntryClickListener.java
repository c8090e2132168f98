/*
 * Handles the per-image buttons of the meal detail image list, each listener bound to one
 * FoodEntry. Kind 0 asks for a delete confirmation, kind 1 runs a coroutine that toggles the
 * entry's path type, and any other kind runs the favorite-pressed coroutine. The adapter is used
 * only to reach its view model.
 */
package app.mealdetail;

import android.view.View;

import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import java.util.Objects;
import app.model.FoodEntry;
import kotlin.jvm.internal.Intrinsics;

public final class FoodEntryClickListener implements View.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
 /**
  * The entry this button acts on, fixed when the listener is created.
  */
 public final FoodEntry foodEntry;
 public final MealDetailImageAdapter owner;

 @Override
 public final void onClick(View view) {
  switch (kind) {
   case 0:
    MealDetailImageAdapter mealDetailImageAdapter = this.owner;
    FoodEntry foodEntry = this.foodEntry;
    Intrinsics.checkNotNullParameter(mealDetailImageAdapter, "this$0");
    Intrinsics.checkNotNullParameter(foodEntry, "$foodEntry");
    MealDetailViewModel mealDetailViewModel = mealDetailImageAdapter.getViewModel();
    // Throws NullPointerException at once if the adapter has no view model, before any event is
    // sent or work is started.
    Objects.requireNonNull(mealDetailViewModel);
    // Nothing is deleted here; the event only asks the screen to show a confirmation, whose
    // handler starts the deletion.
    mealDetailViewModel.sendEvent(new MealDetailViewModel.ShowDeleteImageConfirm(foodEntry));
    return;
   case 1:
    MealDetailImageAdapter mealDetailImageAdapter2 = this.owner;
    FoodEntry foodEntry2 = this.foodEntry;
    Intrinsics.checkNotNullParameter(mealDetailImageAdapter2, "this$0");
    Intrinsics.checkNotNullParameter(foodEntry2, "$foodEntry");
    MealDetailViewModel mealDetailViewModel2 = mealDetailImageAdapter2.getViewModel();
    Objects.requireNonNull(mealDetailViewModel2);
    // The toggle runs as a suspending call through the view model's execute, with the same false
    // flag the favorite branch passes.
    mealDetailViewModel2.execute(false, (scope, continuation) -> new PathTypeToggleCoroutine(mealDetailViewModel2, foodEntry2).invoke(continuation));
    return;
   default:
    MealDetailImageAdapter mealDetailImageAdapter3 = this.owner;
    FoodEntry foodEntry3 = this.foodEntry;
    Intrinsics.checkNotNullParameter(mealDetailImageAdapter3, "this$0");
    Intrinsics.checkNotNullParameter(foodEntry3, "$foodEntry");
    MealDetailViewModel mealDetailViewModel3 = mealDetailImageAdapter3.getViewModel();
    Objects.requireNonNull(mealDetailViewModel3);
    mealDetailViewModel3.execute(false, (scope, continuation) -> FavoritePressedCoroutineKt.favoritePressed(mealDetailViewModel3, foodEntry3, continuation));
    return;
  }
 }

 public FoodEntryClickListener(MealDetailImageAdapter mealDetailImageAdapter, FoodEntry foodEntry, int i) {
  this.kind = i;
  this.owner = mealDetailImageAdapter;
  this.foodEntry = foodEntry;
 }
}
