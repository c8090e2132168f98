/*
 * Each listener is tied to one fragment and one action code given at construction. Clicks either
 * forward a request to the fragment's view model or start an external sign-in flow. Results of
 * those flows come back to the fragment through the activity result or the registered callback.
 */
package app.welrarex;

import android.view.View;
import android.widget.EditText;

import base.BaseViewModel;
import com.melmevio.android.databinding.FragmentLinkAuthProviderBinding;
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
import com.melmevio.shared.firebase.data.LoginProvider;

import java.util.List;

/**
 * Handles clicks on the link-auth screen. action selects: 0 back, 1 link e-mail, 2 unlink e-mail,
 * 3 reload the e-mail provider's state, 4 Google sign-in, 5 unlink Google, 6 Facebook login, and
 * any other value unlink Facebook.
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
                TextInputLayout email = ((FragmentLinkAuthProviderBinding) this.fragment.getBinding()).email;
                // Hides the keyboard, using the e-mail field as the anchor, before submitting.
                ViewHelpersKt.hideKeyboard(email);
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                EditText emailInput = ((FragmentLinkAuthProviderBinding) this.fragment.getBinding()).email.getEditText();
                // If the layout has no EditText, String.valueOf receives null and produces the
                // text "null". The same holds for the two password fields.
                String emailText = String.valueOf(emailInput == null ? null : emailInput.getText());
                EditText passwordInput = ((FragmentLinkAuthProviderBinding) this.fragment.getBinding()).password.getEditText();
                String passwordText = String.valueOf(passwordInput == null ? null : passwordInput.getText());
                EditText confirmationInput = ((FragmentLinkAuthProviderBinding) this.fragment.getBinding()).passwordAgain.getEditText();
                String confirmationText = String.valueOf(confirmationInput == null ? null : confirmationInput.getText());
                // All three raw strings are passed on, including the password confirmation.
                model.linkEmail(emailText, passwordText, confirmationText);
                return;
            }
            case 2: {
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                model.unlinkProvider(LoginProvider.EMAIL);
                return;
            }
            case 3: {
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                model.setProvider(LoginProvider.EMAIL);
                return;
            }
            case 4: {
                GoogleSignInClient client = GoogleSignIn.getClient(this.fragment.requireContext(), this.fragment.getGoogleSignInOptions());
                // Clears the client's signed-in account first, so the sign-in intent asks for an
                // account again instead of reusing the last one.
                client.signOut();
                // The result returns to the fragment's onActivityResult under this request code.
                this.fragment.startActivityForResult(client.getSignInIntent(), this.fragment.getRequestGoogleSignInCode());
                return;
            }
            case 5: {
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                model.unlinkProvider(LoginProvider.GOOGLE);
                return;
            }
            case 6:
                // The callback must be registered on the fragment's result handler before login
                // starts, so the login result reaches the fragment.
                this.fragment.getFacebookLoginManager().registerCallback(this.fragment.getActivityResultHandler(), this.fragment);
                this.fragment.getFacebookLoginManager().logInWithReadPermissions(this.fragment, this.fragment.getFacebookPermissions());
                return;
            // Catches every code other than 0 to 6.
            default: {
                WelraRexProviderViewModel model = (WelraRexProviderViewModel) this.fragment.getViewModel();
                model.unlinkProvider(LoginProvider.FACEBOOK);
                return;
            }
        }
    }

    /**
     * The action code is fixed for the listener's lifetime.
     */
    public WelraRexProviderClickListener(WelraRexProviderFragment welraRexProviderFragment, int action) {
        this.action = action;
        switch (action) {
        }
        this.fragment = welraRexProviderFragment;
    }
}
