/*
 * Handles the two buttons of the combine-meals screen. Code 0 asks the view model to navigate
 * back. Any other code reads the hour and minute pickers and sends the chosen length as a
 * SetDurationEvent. The binding is read when the click happens, so the values used are the ones
 * shown at that moment.
 */
package app.settings.jobs;

import android.view.View;

import com.melmevio.android.ui.settings.CombineMealsFragment;
import com.melmevio.android.ui.settings.CombineMealsViewModel;

import com.melmevio.android.databinding.FragmentCombineMealsBinding;
import app.ui.NavigateBackAction;
import java.time.Duration;
import kotlin.jvm.internal.Intrinsics;

public final class CombineMealsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Only 0 is special; every other value saves the duration.
     */
    public final int action;
    public final CombineMealsFragment fragment;

    public CombineMealsClickListener(CombineMealsFragment combineMealsFragment, int i) {
        this.action = i;
        this.fragment = combineMealsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CombineMealsFragment fragment = this.fragment;
                int i = CombineMealsFragment.MEAL_ITEM;
                // Throws if this listener was built with a null fragment, before the view model is
                // touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((CombineMealsViewModel) fragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            }
            default: {
                CombineMealsFragment fragment = this.fragment;
                int i = CombineMealsFragment.MEAL_ITEM;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CombineMealsViewModel combineMealsViewModel = (CombineMealsViewModel) fragment.getViewModel();
                // Both picker values are widened to long before they are added to the duration.
                long hours = ((FragmentCombineMealsBinding) fragment.getBinding()).hoursPicker.getValue();
                long minutes = ((FragmentCombineMealsBinding) fragment.getBinding()).minutesPicker.getValue();
                Duration zero = Duration.ZERO;
                // Example: 2 hours and 45 minutes give PT2H45M, which is 165 minutes. Minutes
                // above 59 carry over, so 0 hours and 90 minutes give PT1H30M.
                Duration duration = zero.plusHours(hours).plusMinutes(minutes);
                Intrinsics.checkNotNullExpressionValue(duration, "ZERO.plusHours(hours).plusMinutes(minutes)");
                combineMealsViewModel.sendEvent(new CombineMealsViewModel.SetDurationEvent(duration));
                return;
            }
        }
    }
}
