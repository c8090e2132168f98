/*
 * Handles clicks on the "more" challenge details screen. Whatever label it was built with, the
 * click sends NavigateBackAction to the fragment's view model. The fragment and its view model are
 * looked up at click time, so the listener can be created before the view model is ready.
 */
package challengedetails;

import android.view.View;

import com.melmevio.android.ui.challenge.details.ChallengeDetailsMoreFragment;
import com.melmevio.android.ui.challenge.details.ChallengeDetailsMoreViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class MoreFragmentClickListener implements View.OnClickListener {
    public final ChallengeDetailsMoreFragment fragment;
    public final int label;

    public MoreFragmentClickListener(ChallengeDetailsMoreFragment challengeDetailsMoreFragment, int i) {
        this.label = i;
        this.fragment = challengeDetailsMoreFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        ChallengeDetailsMoreFragment challengeDetailsMoreFragment = this.fragment;
        // Case 0 and the default branch run the same steps, so a back-navigation event is sent for
        // any label value.
        switch (i) {
            case 0:
                int i2 = ChallengeDetailsMoreFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(challengeDetailsMoreFragment, "this$0");
                ((ChallengeDetailsMoreViewModel) challengeDetailsMoreFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            default:
                int i3 = ChallengeDetailsMoreFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(challengeDetailsMoreFragment, "this$0");
                ((ChallengeDetailsMoreViewModel) challengeDetailsMoreFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
        }
    }
}
