/*
 * Turns clicks on the add-answer screen into view-model calls. Each listener holds the fragment
 * and a caseId, and onClick reads the fragment's view model at click time and calls it. Id 0
 * dispatches the shared NavigateBackAction, ids 1 and 2 both call onDoneClicked, and every other
 * id dispatches EmptyAction.
 */
package app.obriren;

import android.view.View;

import com.melmevio.android.ui.obriren.AddQAAnswerFragment;
import com.melmevio.android.ui.obriren.AddQAAnswerViewModel;

import app.ui.NavigateBackAction;

// One listener class serves several views of the screen; caseId selects the action.
public final class AddQAAnswerClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Any value other than 0, 1 or 2, negatives included, falls to the default
     * branch; for example an id of 7 dispatches EmptyAction.
     */
    public final int caseId;
    public final AddQAAnswerFragment fragment;

    public AddQAAnswerClickListener(AddQAAnswerFragment addQAAnswerFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = addQAAnswerFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.caseId) {
            case 0: {
                // The view model is fetched on each click rather than stored, so the listener acts
                // on whatever getViewModel returns at that moment.
                AddQAAnswerFragment this$0 = (AddQAAnswerFragment)this.fragment;
                int index = AddQAAnswerFragment.DEFAULT_INDEX;
                ((AddQAAnswerViewModel)this$0.getViewModel()).dispatch(NavigateBackAction.INSTANCE);
                return;
            }
            case 1: {
                AddQAAnswerFragment this$0 = (AddQAAnswerFragment)this.fragment;
                int index = AddQAAnswerFragment.DEFAULT_INDEX;
                ((AddQAAnswerViewModel)this$0.getViewModel()).onDoneClicked();
                return;
            }
            case 2: {
                AddQAAnswerFragment this$0 = (AddQAAnswerFragment)this.fragment;
                int index = AddQAAnswerFragment.DEFAULT_INDEX;
                ((AddQAAnswerViewModel)this$0.getViewModel()).onDoneClicked();
                return;
            }
            default: {
                AddQAAnswerFragment this$0 = (AddQAAnswerFragment)this.fragment;
                int index = AddQAAnswerFragment.DEFAULT_INDEX;
                ((AddQAAnswerViewModel)this$0.getViewModel()).dispatch(AddQAAnswerViewModel.EmptyAction.INSTANCE);
                return;
            }
        }
    }
}
