/*
 * Handles two buttons of the activity detail screen, chosen by kind: kind 0 opens the date-time
 * picker through the view model, and any other kind asks for the change-duration dialog with the
 * current duration.
 */
package app.mealdetail;

import android.view.View;

import com.melmevio.android.ui.mealdetail.ActivityDetailFragment;
import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import java.time.Duration;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityDetailClickListener implements View.OnClickListener {
 // Selects which action onClick performs.
 public final int kind;
 public final ActivityDetailFragment fragment;

 @Override
 public final void onClick(View view) {
  switch (kind) {
   case 0:
    ActivityDetailFragment activityDetailFragment = (ActivityDetailFragment) this.fragment;
    int i = ActivityDetailFragment.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(activityDetailFragment, "this$0");
    ((MealDetailViewModel) activityDetailFragment.getViewModel()).showDateTimePicker(1);
    return;
   default:
    ActivityDetailFragment activityDetailFragment2 = (ActivityDetailFragment) this.fragment;
    int i2 = ActivityDetailFragment.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(activityDetailFragment2, "this$0");
    // The state is read at click time rather than captured, so the dialog opens with the duration
    // that is current now; a state that is not a MealDetailState2, or one with no duration, makes
    // the click do nothing.
    MealDetailViewModel mealDetailViewModel = (MealDetailViewModel) activityDetailFragment2.getViewModel();
    Object value = mealDetailViewModel.getCurrentState();
    MealDetailState2 mealDetailState = value instanceof MealDetailState2 ? (MealDetailState2) value : null;
    if (mealDetailState != null) {
     Duration duration = mealDetailState.getDuration();
     if (duration != null) {
      mealDetailViewModel.sendEvent(new MealDetailViewModel.ShowChangeDurationDialog(duration));
      return;
     }
     return;
    }
    return;
  }
 }

 /**
  * kind is fixed at construction; every value other than 0 takes the duration path.
  */
 public ActivityDetailClickListener(ActivityDetailFragment activityDetailFragment, int i) {
  this.kind = i;
  this.fragment = activityDetailFragment;
 }
}
