/*
 * Handles two buttons on the friends screen, chosen by action. A value of 0 launches the sign-up
 * action through the fragment's FriendsViewModel, and any other value dispatches
 * NavigateBackAction to that same view model.
 */
package app.friends.actions;

import android.view.View;

import app.ui.NavigateBackAction;
import com.melmevio.android.ui.friends.FriendsFragment;
import com.melmevio.android.ui.friends.FriendsViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ViewModelFragment;

public final class FriendsClickListener implements View.OnClickListener {
    public final int action;
    public final FriendsFragment fragment;

    public FriendsClickListener(FriendsFragment friendsFragment, int action) {
        this.action = action;
        this.fragment = friendsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ViewModelFragment baseFragment = this.fragment;
                int stability = FriendsFragment.$stable;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // The cast assumes the fragment's view model is a FriendsViewModel, because
                // getViewModel is typed by the generic base fragment.
                FriendsViewModel model = (FriendsViewModel) baseFragment.getViewModel();
                model.execute(false, (scope, continuation) -> {
                    // OnSignUpClickedAction gets no continuation, so it is a plain call inside the
                    // block, and the block then completes by returning Unit.INSTANCE.
                    OnSignUpClickedActionKt.OnSignUpClickedAction(model);
                    return Unit.INSTANCE;
                });
                return;
            }
            // Every value except 0 navigates back, not just 1.
            default: {
                ViewModelFragment baseFragment = this.fragment;
                int stability = FriendsFragment.$stable;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((FriendsViewModel) baseFragment.getViewModel()).dispatch(NavigateBackAction.INSTANCE);
                return;
            }
        }
    }
}
