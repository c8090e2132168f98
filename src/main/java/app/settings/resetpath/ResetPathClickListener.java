/*
 * Sends taps on the reset-password screen to one of five behaviours picked by action: go back,
 * return the view model to Idle, submit the typed password, start Google sign-in, or start
 * Facebook login. The Google branch hands its result back through startActivityForResult with the
 * fragment's request code. The Facebook branch hands it back through the callback registered on
 * the login manager, so the fragment must handle both kinds of result.
 */
package app.settings.resetpath;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.melmevio.android.databinding.FragmentResetPathBinding;
import app.reminder.ViewHelpersKt;
import app.ui.NavigateBackAction;
import com.facebook.login.LoginManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;
import com.melmevio.android.ui.settings.resetpath.ResetPathFragment;
import com.melmevio.android.ui.settings.resetpath.ResetPathViewModel;
import java.util.Objects;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewModelFragment;
import base.BaseViewModel;
import android.accounts.Account;

public final class ResetPathClickListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 sends Idle, 2 submits, 3 starts Google sign-in, and any other value starts
     * Facebook login.
     */
    public final int action;
    public final ResetPathFragment fragment;

    public ResetPathClickListener(ResetPathFragment resetPathFragment, int action) {
        this.action = action;
        this.fragment = resetPathFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ViewModelFragment baseFragment = this.fragment;
                int stability = ResetPathFragment.$stable;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((ResetPathViewModel) baseFragment.getViewModel()).dispatch(NavigateBackAction.INSTANCE);
                return;
            }
            case 1: {
                ViewModelFragment baseFragment = this.fragment;
                int stability = ResetPathFragment.$stable;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((ResetPathViewModel) baseFragment.getViewModel()).dispatch(ResetPathViewModel.Idle.INSTANCE);
                return;
            }
            case 2: {
                ResetPathFragment resetPathFragment = this.fragment;
                int stability = ResetPathFragment.$stable;
                Intrinsics.checkNotNullParameter(resetPathFragment, "this$0");
                TextInputLayout textInputLayout = ((FragmentResetPathBinding) resetPathFragment.getViewBinding()).currentPassword;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "viewBinding.currentPassword");
                // The current-password field serves as the anchor view for hiding the keyboard
                // before the submit is queued.
                ViewHelpersKt.hideKeyboard(textInputLayout);
                ResetPathViewModel model = (ResetPathViewModel) resetPathFragment.getViewModel();
                Editable text = ((FragmentResetPathBinding) resetPathFragment.getViewBinding()).password.getText();
                // A null Editable gives a null password, so ResetPressedAction must handle null as
                // well as empty text. Only the password field is read here; the current-password
                // field's text is not passed on.
                String password = text == null ? null : text.toString();
                // The password string is captured now, so edits made to the field after the tap
                // don't reach the queued action.
                model.execute(false, (scope, continuation) -> ResetPressedActionKt.ResetPressedAction(password, model, continuation));
                return;
            }
            case 3: {
                ResetPathFragment resetPathFragment = this.fragment;
                int stability = ResetPathFragment.$stable;
                Intrinsics.checkNotNullParameter(resetPathFragment, "this$0");
                // Copies the default sign-in options and requests an ID token for the web client.
                String string = resetPathFragment.getString(R.string.default_web_client_id);
                // requestEmail adds the email address to the returned account. The resource string
                // must hold the server client id for the ID-token request to succeed.
                GoogleSignInOptions clientOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(string)
                        .requestEmail()
                        .build();
                Context requireContext = resetPathFragment.requireContext();
                GoogleSignInClient client = GoogleSignIn.getClient(requireContext, clientOptions);
                // Signing out first makes the sign-in intent ask for an account again.
                client.signOut();
                // The result comes back to the fragment's activity-result handling under
                // getGoogleSignInRequestCode. The Task returned by signOut is not awaited before
                // the intent is started.
                resetPathFragment.startActivityForResult(client.getSignInIntent(), resetPathFragment.getGoogleSignInRequestCode());
                return;
            }
            default: {
                ResetPathFragment resetPathFragment = this.fragment;
                int stability = ResetPathFragment.$stable;
                Intrinsics.checkNotNullParameter(resetPathFragment, "this$0");
                // The callback is registered on every tap, before login starts, and the fragment
                // itself is the callback that receives the result through its callback manager.
                resetPathFragment.getLoginManager().registerCallback(resetPathFragment.getCallbackManager(), resetPathFragment);
                // Asks only for read permissions, taken from the list the fragment supplies.
                resetPathFragment.getLoginManager().logInWithReadPermissions(resetPathFragment, resetPathFragment.getReadPermissions());
                return;
            }
        }
    }
}
