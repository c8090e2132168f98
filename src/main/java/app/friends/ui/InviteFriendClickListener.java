/*
 * One click listener serves three buttons of the invite-friend screen, picking the action by kind.
 * Kind 0 sends a navigate-back action, kind 1 sends CloseInvite, and every other value sends
 * ShareInvite, each through the fragment's view model at click time.
 */
package app.friends.ui;

import android.view.View;

import com.melmevio.android.ui.friends.add.InviteFriendFragment;
import com.melmevio.android.ui.friends.add.InviteFriendViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class InviteFriendClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction; only 0 and 1 are matched, so a value such as 2 or 5 behaves as share.
	 */
	public final int kind;
	/**
	 * Held so the view model is looked up through getViewModel when the click happens, not when
	 * the listener is built.
	 */
	public final InviteFriendFragment f;

	public InviteFriendClickListener(InviteFriendFragment f, int kind) {
		this.kind = kind;
		this.f = f;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				InviteFriendFragment fragment = f;
				InviteFriendFragment.Companion companion = InviteFriendFragment.Companion;
				// Fails fast on a null fragment before any action is sent.
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((InviteFriendViewModel) fragment.getViewModel()).send(NavigateBackAction.INSTANCE);
				return;
			}
			case 1: {
				InviteFriendFragment fragment = f;
				InviteFriendFragment.Companion companion = InviteFriendFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((InviteFriendViewModel) fragment.getViewModel()).send(InviteFriendViewModel.CloseInvite.INSTANCE);
				return;
			}
			// Catches every kind other than 0 and 1.
			default: {
				InviteFriendFragment fragment = f;
				InviteFriendFragment.Companion companion = InviteFriendFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((InviteFriendViewModel) fragment.getViewModel()).send(InviteFriendViewModel.ShareInvite.INSTANCE);
				return;
			}
		}
	}
}
