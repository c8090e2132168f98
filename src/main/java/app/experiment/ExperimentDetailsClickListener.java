/*
 * Click handler for the experiment details adapter that either dismisses the screen or runs the
 * title-pressed action, chosen by the kind fixed at construction.
 */
package app.experiment;

import android.view.View;

import app.ui.DismissAction;

import com.melmevio.android.ui.experiment.ExperimentDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;


public final class ExperimentDetailsClickListener implements View.OnClickListener {
   public final int kind;
   public final ExperimentDetailsAdapter holder;

   public ExperimentDetailsClickListener(final ExperimentDetailsAdapter holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final void onClick(final View view) {
      // Kind 0 posts DismissAction to the adapter's view model; any other kind runs
      // onExperimentTitlePressed as a coroutine through the view model's execute, with false as
      // its first argument.
      switch (kind) {
         case 0: {
            final ExperimentDetailsAdapter l = this.holder;
            Intrinsics.checkNotNullParameter(l, "");
            l.getViewModel().postEvent(DismissAction.INSTANCE);
            return;
         }
         default: {
            final ExperimentDetailsAdapter m = this.holder;
            Intrinsics.checkNotNullParameter(m, "");
            final ExperimentDetailsViewModel viewModel = m.getViewModel();
            viewModel.execute(false, (scope, continuation) -> OnExperimentTitlePressedCoroutineKt.onExperimentTitlePressed(viewModel, continuation));
            return;
         }
      }
   }
}
