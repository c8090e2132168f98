package app.mealdetail;

import android.view.View;

import base.BaseViewModel;
import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import java.util.Objects;
import app.model.FoodEntry;
import runtime.Intrinsics;

/**
 * Click handler for one image item, holding the FoodEntry it was built for. Kind 0 asks to confirm
 * deletion, 1 runs PathTypeToggleCoroutine, and any other value runs FavoritePressedCoroutine.
 */
public final class FoodEntryClickListener implements View.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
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
    MealDetailViewModel mealDetailViewModel = mealDetailImageAdapter.viewModel;
    // Throws NullPointerException if the adapter's viewModel is null, before any event or
    // coroutine starts.
    Objects.requireNonNull(mealDetailViewModel);
    // Only a confirm event is sent here; nothing is deleted by this click.
    mealDetailViewModel.sendEvent(new MealDetailViewModel.ShowDeleteImageConfirm(foodEntry));
    return;
   case 1:
    MealDetailImageAdapter mealDetailImageAdapter2 = this.owner;
    FoodEntry foodEntry2 = this.foodEntry;
    Intrinsics.checkNotNullParameter(mealDetailImageAdapter2, "this$0");
    Intrinsics.checkNotNullParameter(foodEntry2, "$foodEntry");
    MealDetailViewModel mealDetailViewModel2 = mealDetailImageAdapter2.viewModel;
    Objects.requireNonNull(mealDetailViewModel2);
    mealDetailViewModel2.runCoroutine(new PathTypeToggleCoroutine(mealDetailViewModel2, foodEntry2, null));
    return;
   default:
    MealDetailImageAdapter mealDetailImageAdapter3 = this.owner;
    FoodEntry foodEntry3 = this.foodEntry;
    Intrinsics.checkNotNullParameter(mealDetailImageAdapter3, "this$0");
    Intrinsics.checkNotNullParameter(foodEntry3, "$foodEntry");
    MealDetailViewModel mealDetailViewModel3 = mealDetailImageAdapter3.viewModel;
    Objects.requireNonNull(mealDetailViewModel3);
    BaseViewModel.runCoroutine$default(mealDetailViewModel3, false, new FavoritePressedCoroutine(mealDetailViewModel3, foodEntry3, null), 1, null);
    return;
  }
 }

 public FoodEntryClickListener(MealDetailImageAdapter mealDetailImageAdapter, FoodEntry foodEntry, int i) {
  this.kind = i;
  this.owner = mealDetailImageAdapter;
  this.foodEntry = foodEntry;
 }
}
