/*
 * Positive-button handler for two confirmation dialogs. Kind 0 treats the event as a
 * ShowDeleteImageConfirm and launches deletion of its food entry; any other kind treats it as a
 * ShowFavoriteImageConfirm and launches favoriting. The dialog and the button index are ignored.
 */
package app.mealdetail;

import android.content.DialogInterface;

import base.UiEvent;
import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import app.model.FoodEntry;
import kotlin.jvm.internal.Intrinsics;

public final class MealDetailDialogClickListener implements DialogInterface.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
 /**
  * Must match kind: the cast throws ClassCastException if a favorite event comes with kind 0, or a
  * delete event with any other kind.
  */
 public final UiEvent event;
 public final DetailFragment owner;

 @Override
 public final void onClick(DialogInterface dialogInterface, int i) {
  switch (kind) {
   case 0:
    Object obj = this.event;
    // Casting a null event succeeds, so a null event fails at the checkNotNullParameter call that
    // follows.
    MealDetailViewModel.ShowDeleteImageConfirm showDeleteImageConfirm = (MealDetailViewModel.ShowDeleteImageConfirm) obj;
    Object obj2 = this.owner;
    DetailFragment.Companion companion = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(obj2, "this$0");
    Intrinsics.checkNotNullParameter(obj, "$event");
    MealDetailViewModel mealDetailViewModel = (MealDetailViewModel) ((DetailFragment) obj2).getViewModel();
    // The entry is taken from the event, so the action targets the entry the confirmation was
    // shown for.
    FoodEntry item = showDeleteImageConfirm.getItem();
    Intrinsics.checkNotNullParameter(item, "item");
    mealDetailViewModel.execute(false, (scope, continuation) -> DeleteImageCoroutineKt.deleteImageConfirmed(mealDetailViewModel, item, continuation));
    return;
   default:
    Object obj3 = this.event;
    MealDetailViewModel.ShowFavoriteImageConfirm showFavoriteImageConfirm = (MealDetailViewModel.ShowFavoriteImageConfirm) obj3;
    Object obj4 = this.owner;
    DetailFragment.Companion companion2 = DetailFragment.Companion;
    Intrinsics.checkNotNullParameter(obj4, "this$0");
    Intrinsics.checkNotNullParameter(obj3, "$event");
    MealDetailViewModel mealDetailViewModel2 = (MealDetailViewModel) ((DetailFragment) obj4).getViewModel();
    FoodEntry item2 = showFavoriteImageConfirm.getItem();
    Intrinsics.checkNotNullParameter(item2, "item");
    mealDetailViewModel2.execute(false, (scope, continuation) -> FavoriteImageCoroutineKt.favoriteImageConfirmed(mealDetailViewModel2, item2, continuation));
    return;
  }
 }

 public MealDetailDialogClickListener(DetailFragment detailFragment, UiEvent uiEvent, int i) {
  this.kind = i;
  this.owner = detailFragment;
  this.event = uiEvent;
 }
}
