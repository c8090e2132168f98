/*
 * Turns a click on an invite entry into a view-model action carrying a string. Kind 0 sends
 * SendInviteLink with the string as the invite link; any other kind sends ShowInviteCode with the
 * same string as a code.
 */
package app.friends.ui;

import android.view.View;

import com.melmevio.android.ui.friends.add.InviteFriendFragment;
import com.melmevio.android.ui.friends.add.InviteFriendViewModel;
import kotlin.jvm.internal.Intrinsics;
import base.BaseViewModel;

public final class InviteLinkClickListener implements View.OnClickListener {
	public final int kind;
	public final InviteFriendFragment f;
	/**
	 * Its meaning depends on kind: the invite link for kind 0, the friend code for every other
	 * kind.
	 */
	public final String link;

	public InviteLinkClickListener(InviteFriendFragment f, String link, int kind) {
		this.kind = kind;
		this.f = f;
		this.link = link;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				InviteFriendFragment fragment = f;
				String invite = link;
				InviteFriendFragment.Companion companion = InviteFriendFragment.Companion;
				BaseViewModel viewModel = (InviteFriendViewModel) fragment.getViewModel();
				// A null link stops the click here, before any action is built.
				Intrinsics.checkNotNullParameter(invite, "inviteLink");
				viewModel.send(new InviteFriendViewModel.SendInviteLink(invite));
				return;
			}
			// Any kind other than 0, for example 1, takes this branch and treats the stored string
			// as a code.
			default: {
				InviteFriendFragment fragment = f;
				String code = link;
				InviteFriendFragment.Companion companion = InviteFriendFragment.Companion;
				BaseViewModel viewModel = (InviteFriendViewModel) fragment.getViewModel();
				// Same null check as the link branch, reported under the name code.
				Intrinsics.checkNotNullParameter(code, "code");
				viewModel.send(new InviteFriendViewModel.ShowInviteCode(code));
				return;
			}
		}
	}
}
