/*
 * Turns clicks into view-model events chosen by kind: kind 0 sends DismissAction and any other
 * kind sends NavigateBackAction. Both go through the fragment's TipsViewModel.
 */
package app.ui.tips;

import android.view.View;

import com.melmevio.android.ui.onboarding.tips.TipsFragment;
import com.melmevio.android.ui.onboarding.tips.TipsViewModel;

import app.ui.DismissAction;
import app.ui.NavigateBackAction;

public final class TipsClickListener implements View.OnClickListener {
    public final int kind;
    public final TipsFragment fragment;

    public TipsClickListener(TipsFragment tipsFragment, int kind) {
        this.kind = kind;
        this.fragment = tipsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentKind = this.kind;
        TipsFragment fragment = this.fragment;
        switch (currentKind) {
            case 0:
                {
                    DismissAction dismissAction = DismissAction.INSTANCE;
                    int defaultIndex = TipsFragment.DEFAULT_INDEX;
                    ((TipsViewModel) fragment.getViewModel()).onEvent(dismissAction);
                    break;
                }
            default:
                {
                    NavigateBackAction navigateBackAction = NavigateBackAction.INSTANCE;
                    int defaultIndex = TipsFragment.DEFAULT_INDEX;
                    ((TipsViewModel) fragment.getViewModel()).onEvent(navigateBackAction);
                    break;
                }
        }
    }
}
