/*
 * Handles clicks for the two buttons of the experiment-end final-thoughts screen with one listener
 * class, choosing the action from the index fixed at construction. Index 0 dispatches a
 * navigate-back action to the fragment's view model. Every other index reads the notes field,
 * trims it and has the view model run the save as a coroutine block. Both handlers fetch the view
 * model and binding from the fragment at click time, so the listener holds only the fragment
 * reference.
 */
package app.experiment;

import android.text.Editable;
import android.view.View;

import com.melmevio.android.databinding.FragmentExperimentEndFinalThoughtsBinding;
import app.ui.NavigateBackAction;

import com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsFragment;
import com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ExperimentEndClickListener implements View.OnClickListener {

  /**
   * Selects the handler in onClick: 0 means back, any other value means save.
   */
  public final int index;

  public final ExperimentEndFinalThoughtsFragment fragment;

  public ExperimentEndClickListener(final
      ExperimentEndFinalThoughtsFragment experimentEndFinalThoughtsFragment, final int index) {
    this.index = index;
    this.fragment = experimentEndFinalThoughtsFragment;
  }

  private static final void onBackClick(
      final ExperimentEndFinalThoughtsFragment experimentEndFinalThoughtsFragment,
      final View it) {
    Intrinsics.checkNotNullParameter(experimentEndFinalThoughtsFragment, "this$0");
    ((ExperimentEndFinalThoughtsViewModel) experimentEndFinalThoughtsFragment.getViewModel())
        .dispatch(NavigateBackAction.INSTANCE);
  }

  private static final void onSaveClick(
      final ExperimentEndFinalThoughtsFragment experimentEndFinalThoughtsFragment,
      final View it) {
    Intrinsics.checkNotNullParameter(experimentEndFinalThoughtsFragment, "this$0");
    final ExperimentEndFinalThoughtsViewModel experimentEndFinalThoughtsViewModel =
        (ExperimentEndFinalThoughtsViewModel) experimentEndFinalThoughtsFragment.getViewModel();
    final Editable text = ((FragmentExperimentEndFinalThoughtsBinding) experimentEndFinalThoughtsFragment.getBinding()).notesEditText.getText();
    Intrinsics.checkNotNullExpressionValue(text, "viewBinding.notesEditText.text");
    // Whitespace at both ends is dropped before saving, so typed "  felt good " is passed on as
    // "felt good" and a blank field becomes an empty string.
    final String notes = StringsKt.trim(text).toString();
    Intrinsics.checkNotNullParameter(notes, "notes");
    experimentEndFinalThoughtsViewModel.execute(false, (scope, continuation) -> SaveExperimentContinuationKt.saveExperiment(experimentEndFinalThoughtsViewModel, notes, continuation));
  }

  @Override
  public final void onClick(final View view) {
    switch (this.index) {
      default: {
        final ExperimentEndFinalThoughtsFragment fragment = this.fragment;
        onSaveClick(fragment, view);
        break;
      }
      case 0: {
        final ExperimentEndFinalThoughtsFragment fragment2 = this.fragment;
        onBackClick(fragment2, view);
        break;
      }
    }
  }
}
