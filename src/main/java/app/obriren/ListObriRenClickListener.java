package app.obriren;

import android.view.View;

import com.melmevio.android.ui.obriren.ListObriRenFragment;
import com.melmevio.android.ui.obriren.ListObriRenViewModel;

import app.ui.NavigateBackAction;

// One listener class serves several views of the screen; caseId selects the action.
public final class ListObriRenClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a listener's action never changes.
     */
    public final int caseId;
    public final ListObriRenFragment fragment;

    /**
     * caseId 0 dispatches the shared NavigateBackAction. Any other id dispatches
     * ListObriRenViewModel.NavigateBack, which is a different action.
     */
    public ListObriRenClickListener(ListObriRenFragment listObriRenFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = listObriRenFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.caseId) {
            case 0: {
                ListObriRenFragment this$0 = (ListObriRenFragment)this.fragment;
                int flags = ListObriRenFragment.FLAGS_NONE;
                ((ListObriRenViewModel)this$0.getViewModel()).dispatch(NavigateBackAction.INSTANCE);
                return;
            }
            // Reached for every id except 0, negatives included.
            default: {
                ListObriRenFragment this$0 = (ListObriRenFragment)this.fragment;
                int flags = ListObriRenFragment.FLAGS_NONE;
                ((ListObriRenViewModel)this$0.getViewModel()).dispatch(ListObriRenViewModel.NavigateBack.INSTANCE);
                return;
            }
        }
    }
}
