/*
 * Handles clicks on the change-password screen. The action code given to the constructor picks the
 * behaviour: 0 reads the three password fields and starts the save through the view model, 1 sends
 * a forgot-password event, and any other value dispatches a back-navigation action. The fragment
 * is kept so that its binding and view model are read when the click happens, not when the
 * listener is built.
 */
package app.changepassword;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.melmevio.android.ui.settings.changepassword.ChangePasswordFragment;
import com.melmevio.android.ui.settings.changepassword.ChangePasswordViewModel;

import app.ui.NavigateBackAction;

import com.melmevio.android.databinding.FragmentChangePasswordBinding;


public final class ChangePasswordClickListener implements View.OnClickListener {
    // Selects which of the screen's buttons this listener serves.
    public final int action;
    public final ChangePasswordFragment fragment;

    public ChangePasswordClickListener(ChangePasswordFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // A field may lack an EditText, or its text may be absent; in either case that password
        // becomes null instead of throwing. Null passwords are passed on to the save step as they
        // are.
        if (i == 0) {
            EditText currentField = ((FragmentChangePasswordBinding) fragment.getBinding()).currentPassword.getEditText();
            Editable currentText = currentField != null ? currentField.getText() : null;
            String currentPassword = currentText != null ? currentText.toString() : null;

            EditText newField = ((FragmentChangePasswordBinding) fragment.getBinding()).password.getEditText();
            Editable newText = newField != null ? newField.getText() : null;
            String newPassword = newText != null ? newText.toString() : null;

            EditText confirmField = ((FragmentChangePasswordBinding) fragment.getBinding()).passwordAgain.getEditText();
            Editable confirmText = confirmField != null ? confirmField.getText() : null;
            String confirmPassword = confirmText != null ? confirmText.toString() : null;

            // The lambda ignores the scope it is given and forwards the three strings and the
            // continuation to the save routine, so the values captured at click time are the ones
            // saved.
            ChangePasswordViewModel viewModel = (ChangePasswordViewModel) fragment.getViewModel();
            viewModel.execute(false, (scope, continuation) ->
                    SaveClickedContinuationKt.saveClickedContinuation(viewModel, currentPassword, newPassword, confirmPassword, continuation));
        } else if (i == 1) {
            ((ChangePasswordViewModel) fragment.getViewModel()).sendEvent(ChangePasswordViewModel.ForgotPasswordRequested.INSTANCE);
        } else {
            ((ChangePasswordViewModel) fragment.getViewModel()).dispatch(NavigateBackAction.INSTANCE);
        }
    }
}
