/*
 * Routes clicks on the challenge add screen to its view model, with one listener class serving
 * several buttons picked by the constructor's kind. Kind 0 handles the current item, kind 1
 * requests an image pick, and any other kind navigates back. The fragment's holder and view model
 * are read afresh on each click.
 */
package challenge;

import android.view.View;

import com.melmevio.android.data.user.entities.SwitchExperiment;
import com.melmevio.android.ui.challenge.ChallengeAddFragment;
import com.melmevio.android.ui.challenge.ChallengeAddViewModel;

import app.ui.NavigateBackAction;
import app.ui.ViewModelFragment;

public final class ChallengeAddClickListener implements View.OnClickListener {
   // Selects which button of the screen this listener serves.
   public final int kind;
   public final ChallengeAddFragment fragment;

   public ChallengeAddClickListener(ChallengeAddFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         ChallengeAddFragment addFragment = this.fragment;
         int defaultValue = ChallengeAddFragment.defaultInt;
         // A SwitchExperiment in the holder goes through a coroutine on the view model instead of
         // an event.
         if (addFragment.getChallengeHolder().getChallengeItemHolder() instanceof SwitchExperiment) {
            ChallengeAddViewModel viewModel = (ChallengeAddViewModel)addFragment.getViewModel();
            Object item = addFragment.getChallengeHolder().getChallengeItemHolder();
            SwitchExperiment switchExperiment = (SwitchExperiment)item;
            // The coroutine gets the view model and the cast experiment and runs on the
            // continuation that the execute call supplies; the first argument is false.
            viewModel.execute(false, (scope, continuation) -> new OnSwitchExperimentClickedCoroutine(viewModel, switchExperiment).run(continuation));
         } else {
            ChallengeAddViewModel viewModel = (ChallengeAddViewModel)addFragment.getViewModel();
            boolean named;
            if (viewModel.getHasName()) {
               named = true;
            } else {
               named = false;
            }

            // Only a named item is built and sent, wrapped in a ChallengeItemContainer; without a
            // name the screen just closes.
            if (named) {
               ChallengeItemContainer container = new ChallengeItemContainer(viewModel.buildChallengeItem());
               viewModel.sendEvent(container);
            } else {
               viewModel.sendEvent(ChallengeAddViewModel.CloseEvent.INSTANCE);
            }
         }
         break;
      }
      case 1: {
         ViewModelFragment baseFragment = this.fragment;
         int defaultValue = ChallengeAddFragment.defaultInt;
         ((ChallengeAddViewModel)baseFragment.getViewModel()).sendEvent(ChallengeAddViewModel.PickImageEvent.INSTANCE);
         break;
      }
      // Every kind other than 0 and 1, for example 2, navigates back.
      default: {
         ViewModelFragment baseFragment = this.fragment;
         int defaultValue = ChallengeAddFragment.defaultInt;
         ((ChallengeAddViewModel)baseFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
      }
      }

   }
}
