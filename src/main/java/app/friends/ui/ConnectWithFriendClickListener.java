/*
 * Routes clicks on the connect-with-friend screen to its view model, and one listener class serves
 * several buttons through an action code fixed at construction. Actions 0 and 1 both send a
 * back-navigation event. Any other value launches the add-friend coroutine through the view
 * model's launch method.
 */
package app.friends.ui;

import android.view.View;

import com.melmevio.android.ui.friends.add.ConnectWithFriendFragment;
import com.melmevio.android.ui.friends.add.ConnectWithFriendViewModel;

import app.ui.NavigateBackAction;
import app.ui.ViewModelFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectWithFriendClickListener implements View.OnClickListener {
    public final int action;
    public final ConnectWithFriendFragment fragment;

    public ConnectWithFriendClickListener(ConnectWithFriendFragment connectWithFriendFragment, int i) {
        this.action = i;
        this.fragment = connectWithFriendFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ViewModelFragment host = this.fragment;
        // Any action value other than 0 or 1, including negatives, falls into the default branch
        // and starts the add-friend flow.
        switch (this.action) {
            case 0:
                int stable = ConnectWithFriendFragment.STABILITY;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((ConnectWithFriendViewModel) host.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            case 1:
                int stable2 = ConnectWithFriendFragment.STABILITY;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((ConnectWithFriendViewModel) host.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            default:
                int stable3 = ConnectWithFriendFragment.STABILITY;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ConnectWithFriendViewModel viewmodel = (ConnectWithFriendViewModel) host.getViewModel();
                // The lambda ignores the scope argument and passes its continuation straight to
                // onAddFriendClicked, so that call's result completes the launched block.
                viewmodel.launch((scope, continuation) -> OnAddFriendClickedContinuationKt.onAddFriendClicked(viewmodel, continuation));
                return;
        }
    }
}
