/*
 * Forwards clicks on the end-experiment selector screen to its view model as events, with one
 * listener class covering three buttons chosen by kind. Kind 0 navigates back, kind 1 cancels the
 * selection, and any other value asks to show end experiments. Nothing is kept between clicks; the
 * view model is fetched from the fragment each time.
 */
package challenge;

import android.view.View;

import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentFragment;
import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentViewModel;

import app.ui.NavigateBackAction;
import app.ui.ViewModelFragment;

public final class ChallengeSelectorEndExperimentClickListener implements View.OnClickListener {
   // Selects which button of the screen this listener serves.
   public final int kind;
   public final ChallengeSelectorEndExperimentFragment fragment;

   public ChallengeSelectorEndExperimentClickListener(ChallengeSelectorEndExperimentFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ViewModelFragment backFragment = this.fragment;
         int backFlags = ChallengeSelectorEndExperimentFragment.NO_FLAGS;
         ((ChallengeSelectorEndExperimentViewModel)backFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
         break;
      case 1:
         ViewModelFragment cancelFragment = this.fragment;
         int cancelFlags = ChallengeSelectorEndExperimentFragment.NO_FLAGS;
         ((ChallengeSelectorEndExperimentViewModel)cancelFragment.getViewModel()).sendEvent(CancelSelection.INSTANCE);
         break;
      // Any kind other than 0 or 1, such as 2, lands here.
      default:
         ViewModelFragment endFragment = this.fragment;
         int endFlags = ChallengeSelectorEndExperimentFragment.NO_FLAGS;
         ((ChallengeSelectorEndExperimentViewModel)endFragment.getViewModel()).sendEvent(ShowEndExperiments.INSTANCE);
      }

   }
}
