/*
 * Turns clicks on the simple selector screen into view-model events: kind 0 sends navigate-back
 * and every other kind sends a dismiss action. The fragment's view model is looked up on each
 * click rather than stored.
 */
package challenge;

import android.view.View;

import com.melmevio.android.ui.challenge.ChallengeSelectorSimpleFragment;
import com.melmevio.android.ui.challenge.ChallengeSelectorSimpleViewModel;

import app.ui.DismissAction;
import app.ui.NavigateBackAction;
import app.ui.ViewModelFragment;

public final class ChallengeSelectorSimpleClickListener implements View.OnClickListener {
   // Selects which button of the screen this listener serves.
   public final int kind;
   public final ChallengeSelectorSimpleFragment fragment;

   public ChallengeSelectorSimpleClickListener(ChallengeSelectorSimpleFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ViewModelFragment backFragment = this.fragment;
         int backValue = ChallengeSelectorSimpleFragment.initialValue;
         ((ChallengeSelectorSimpleViewModel)backFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
         break;
      // Any kind except 0, such as 1, dismisses, so an unexpected value never navigates back.
      default:
         ViewModelFragment dismissFragment = this.fragment;
         int dismissValue = ChallengeSelectorSimpleFragment.initialValue;
         ((ChallengeSelectorSimpleViewModel)dismissFragment.getViewModel()).sendEvent(DismissAction.INSTANCE);
      }

   }
}
