/*
 * Handles clicks on the show-friend-code screen by action code. Action 0 sends a back-navigation
 * event, and any other value launches a view-model block that copies the friend code to the
 * clipboard.
 */
package app.friends.ui;

import android.content.Context;
import android.view.View;

import com.melmevio.android.ui.friends.add.ShowFriendCodeFragment;
import com.melmevio.android.ui.friends.add.ShowFriendCodeViewModel;

import app.ui.NavigateBackAction;
import app.ui.ViewModelFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowFriendCodeClickListener implements View.OnClickListener {
    public final int action;
    public final ShowFriendCodeFragment fragment;

    public ShowFriendCodeClickListener(ShowFriendCodeFragment showFriendCodeFragment, int i) {
        this.action = i;
        this.fragment = showFriendCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                ViewModelFragment host = this.fragment;
                ShowFriendCodeFragment.Companion companion = ShowFriendCodeFragment.Companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((ShowFriendCodeViewModel) host.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            default:
                ShowFriendCodeFragment showFriendCodeFragment = this.fragment;
                ShowFriendCodeFragment.Companion companion2 = ShowFriendCodeFragment.Companion;
                Intrinsics.checkNotNullParameter(showFriendCodeFragment, "this$0");
                ShowFriendCodeViewModel viewModel = (ShowFriendCodeViewModel) showFriendCodeFragment.getViewModel();
                // The context is taken at click time, while the fragment is attached, because
                // requireContext throws otherwise; the lambda then holds on to it.
                Context requireContext = showFriendCodeFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // copyCodeToClipBoard is called without the continuation, so the block returns
                // Unit as soon as that call returns.
                viewModel.launch((scope, continuation) -> {
                    CopyCodeToClipboardContinuationKt.copyCodeToClipBoard(viewModel, requireContext);
                    return Unit.INSTANCE;
                });
                return;
        }
    }
}
