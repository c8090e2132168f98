package app.friends.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melmevio.android.ui.friends.add.EnterFriendCodeFragment;
import com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel;

import app.binding.EnterFriendCodeBinding;
import app.reminder.ViewHelpersKt;
import app.ui.NavigateBackAction;
import intrinsics.Intrinsics;

/**
 * Action 0 submits the entered code, and any other value navigates back.
 */
public final class EnterFriendCodeClickListener implements View.OnClickListener {
    public final int action;
    public final EnterFriendCodeFragment fragment;

    public EnterFriendCodeClickListener(EnterFriendCodeFragment enterFriendCodeFragment, int i) {
        this.action = i;
        this.fragment = enterFriendCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                int stable = EnterFriendCodeFragment.STABILITY;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ConstraintLayout root = ((EnterFriendCodeBinding) this.fragment.getBinding()).root;
                Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                // The keyboard is hidden before the input is read and submitted.
                ViewHelpersKt.hideKeyboard(root);
                EnterFriendCodeViewModel viewModel = (EnterFriendCodeViewModel) this.fragment.getViewModel();
                String value = String.valueOf(((EnterFriendCodeBinding) this.fragment.getBinding()).codeInput.getText());
                viewModel.launch(new EnterFriendCodeViewModel$onOkClicked$$inlined$launch$default$1(viewModel, value, null));
                return;
            default:
                int stable2 = EnterFriendCodeFragment.STABILITY;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((EnterFriendCodeViewModel) this.fragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
        }
    }
}
