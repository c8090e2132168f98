/*
 * Dispatches clicks in the invite-friend more dialog to its view model using an action code given
 * at construction. Action 0 sends a back-navigation event, and any other value sends the
 * friend-settings event defined on SettingsViewModel.
 */
package app.friends.ui;

import android.view.View;

import com.melmevio.android.ui.friends.add.InviteFriendMoreDialogFragment;
import com.melmevio.android.ui.friends.add.InviteFriendMoreDialogViewModel;
import com.melmevio.android.ui.settings.SettingsViewModel;

import app.ui.NavigateBackAction;
import base.ViewModelHost;
import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendMoreClickListener implements View.OnClickListener {
    public final int action;
    public final InviteFriendMoreDialogFragment fragment;

    public InviteFriendMoreClickListener(InviteFriendMoreDialogFragment inviteFriendMoreDialogFragment, int i) {
        this.action = i;
        this.fragment = inviteFriendMoreDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Typed as ViewModelHost so each branch can call getViewModel, then cast the result to the
        // dialog's own view model.
        ViewModelHost host;
        switch (this.action) {
            case 0:
                host = this.fragment;
                int stable = InviteFriendMoreDialogFragment.STABILITY;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((InviteFriendMoreDialogViewModel) host.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            default:
                host = this.fragment;
                int stable2 = InviteFriendMoreDialogFragment.STABILITY;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((InviteFriendMoreDialogViewModel) host.getViewModel()).sendEvent(SettingsViewModel.FriendSettingsEvent.INSTANCE);
                return;
        }
    }
}
