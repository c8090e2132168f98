package app.welrarex;

import android.view.View;
import android.widget.EditText;

import base.BaseViewModel;
import binding.LinkAuthProviderBinding;
import app.reminder.ViewHelpersKt;
import app.ui.NavigateBackAction;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderFragment;
import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderViewModel;

import java.util.List;

/**
 * Handles clicks on the link-auth screen. action selects: 0 back, 1 LinkEmailBlock, 2
 * UnlinkEmailBlock, 3 VerifyEmailBlock, 4 Google sign-in, 5 UnlinkGoogleBlock, 6 Facebook login,
 * and any other value UnlinkFacebookBlock.
 */
public final class WelraRexProviderClickListener implements View.OnClickListener {
    public final int action;
    public final WelraRexProviderFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((WelraRexProviderViewModel) this.fragment.getViewModel()).dispatch(NavigateBackAction.INSTANCE);
                return;
            case 1: {
                TextInputLayout email = ((LinkAuthProviderBinding) this.fragment.getBinding()).email;
                // Hides the keyboard before the fields are read and linking starts.
                ViewHelpersKt.hideKeyboard(email);
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                EditText emailInput = ((LinkAuthProviderBinding) this.fragment.getBinding()).email.getEditText();
                // String.valueOf turns a missing EditText into the text "null", not an empty
                // string.
                String emailText = String.valueOf(emailInput == null ? null : emailInput.getText());
                EditText passwordInput = ((LinkAuthProviderBinding) this.fragment.getBinding()).password.getEditText();
                String passwordText = String.valueOf(passwordInput == null ? null : passwordInput.getText());
                EditText confirmationInput = ((LinkAuthProviderBinding) this.fragment.getBinding()).passwordConfirmation.getEditText();
                String confirmationText = String.valueOf(confirmationInput == null ? null : confirmationInput.getText());
                // The three values are copied into strings here, so later edits do not reach the
                // launched block.
                BaseViewModel.launch$default(model, false, new LinkEmailBlock(emailText, model, passwordText, confirmationText, null), 1, null);
                return;
            }
            case 2: {
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                BaseViewModel.launch$default(model, false, new UnlinkEmailBlock(model, null), 1, null);
                return;
            }
            case 3: {
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                BaseViewModel.launch$default(model, false, new VerifyEmailBlock(model, null), 1, null);
                return;
            }
            case 4: {
                GoogleSignInClient client = GoogleSignIn.getClient(this.fragment.requireContext(), (GoogleSignInOptions) this.fragment.googleSignInOptions.getValue());
                // Signing out first makes the sign-in intent ask for an account again instead of
                // reusing the last one.
                client.signOut();
                // The result returns to the fragment's onActivityResult under
                // googleSignInRequestCode.
                this.fragment.startActivityForResult(client.getSignInIntent(), ((Number) this.fragment.googleSignInRequestCode.getValue()).intValue());
                return;
            }
            case 5: {
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                BaseViewModel.launch$default(model, false, new UnlinkGoogleBlock(model, null), 1, null);
                return;
            }
            case 6:
                ((LoginManager) this.fragment.loginManager.getValue()).registerCallback((CallbackManager) this.fragment.callbackManager.getValue(), this.fragment);
                ((LoginManager) this.fragment.loginManager.getValue()).logInWithReadPermissions(this.fragment, (List) this.fragment.facebookPermissions.getValue());
                return;
            // Any action outside 0 to 6 lands here.
            default: {
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                BaseViewModel.launch$default(model, false, new UnlinkFacebookBlock(model, null), 1, null);
                return;
            }
        }
    }

    public WelraRexProviderClickListener(WelraRexProviderFragment welraRexProviderFragment, int action) {
        this.action = action;
        switch (action) {
        }
        this.fragment = welraRexProviderFragment;
    }
}
