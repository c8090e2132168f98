package app.experiment;

import android.view.View;

import app.ui.DismissAction;

import com.melmevio.android.ui.experiment.ExperimentDetailsViewModel;

import fo.Intrinsics;

import base.BaseViewModel;

public final class ExperimentDetailsClickListener implements View.OnClickListener {
   public final int kind;
   public final ExperimentDetailsAdapter holder;

   public ExperimentDetailsClickListener(final ExperimentDetailsAdapter holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final void onClick(final View view) {
      switch (kind) {
         case 0: {
            final ExperimentDetailsAdapter l = this.holder;
            Intrinsics.checkNotNullParameter(l, "");
            l.viewModel.postEvent(DismissAction.INSTANCE);
            return;
         }
         default: {
            final ExperimentDetailsAdapter m = this.holder;
            Intrinsics.checkNotNullParameter(m, "");
            final ExperimentDetailsViewModel viewModel = m.viewModel;
            BaseViewModel.execute(viewModel, false, new OnExperimentTitlePressedCoroutine(viewModel, null), 1, null);
            return;
         }
      }
   }
}
