/*
 * Handles clicks on the enter-friend-code screen, using an action code chosen at construction to
 * tell the buttons apart. Action 0 hides the keyboard, reads the typed code and launches the view
 * model's onOkClicked coroutine with it. Any other action sends a back-navigation event.
 */
package app.friends.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melmevio.android.ui.friends.add.EnterFriendCodeFragment;
import com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel;

import com.melmevio.android.databinding.FragmentEnterFriendCodeBinding;
import app.reminder.ViewHelpersKt;
import app.ui.NavigateBackAction;
import kotlin.jvm.internal.Intrinsics;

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
                int stable = EnterFriendCodeFragment.$stable;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A binding is rebuilt from the fragment's current view on each click, and
                // requireView throws if that view is gone.
                FragmentEnterFriendCodeBinding binding = FragmentEnterFriendCodeBinding.bind(this.fragment.requireView());
                ConstraintLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                ViewHelpersKt.hideKeyboard(root);
                EnterFriendCodeViewModel viewModel = (EnterFriendCodeViewModel) this.fragment.getViewModel();
                // The text is read now, at click time, so later edits do not change the submitted
                // value. String.valueOf turns a null Editable into the text "null" rather than
                // throwing.
                String value = String.valueOf(binding.codeEditText.getText());
                // The captured value is passed along with the continuation, so onOkClicked's
                // result completes the launched block.
                viewModel.launch((scope, continuation) -> OnOkClickedContinuationKt.onOkClicked(viewModel, value, continuation));
                return;
            default:
                int stable2 = EnterFriendCodeFragment.$stable;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((EnterFriendCodeViewModel) this.fragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
        }
    }
}
