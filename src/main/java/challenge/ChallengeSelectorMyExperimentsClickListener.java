/*
 * Turns clicks on the my-experiments selector screen into view-model events: kind 0 navigates back
 * and every other kind cancels the selection. The view model is read from the fragment on each
 * click, so the listener holds only the fragment and the kind.
 */
package challenge;

import android.view.View;

import com.melmevio.android.ui.challenge.ChallengeSelectorMyExperimentViewModel;
import com.melmevio.android.ui.challenge.ChallengeSelectorMyExperimentsFragment;

import app.ui.NavigateBackAction;
import app.ui.ViewModelFragment;

public final class ChallengeSelectorMyExperimentsClickListener implements View.OnClickListener {
   // Selects which button of the screen this listener serves.
   public final int kind;
   public final ChallengeSelectorMyExperimentsFragment fragment;

   public ChallengeSelectorMyExperimentsClickListener(ChallengeSelectorMyExperimentsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ViewModelFragment backFragment = this.fragment;
         int backValue = ChallengeSelectorMyExperimentsFragment.initialValue;
         ((ChallengeSelectorMyExperimentViewModel)backFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
         break;
      // Any kind other than 0, for example 1, sends the cancel event, so an unexpected value never
      // navigates back.
      default:
         ViewModelFragment cancelFragment = this.fragment;
         int cancelValue = ChallengeSelectorMyExperimentsFragment.initialValue;
         ((ChallengeSelectorMyExperimentViewModel)cancelFragment.getViewModel()).sendEvent(CancelSelection.INSTANCE);
      }

   }
}
