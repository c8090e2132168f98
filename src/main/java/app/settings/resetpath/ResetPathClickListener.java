package app.settings.resetpath;

import android.accounts.Account;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import app.binding.ResetPathBinding;
import app.reminder.ViewHelpersKt;
import app.ui.NavigateBackAction;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;
import com.melmevio.android.ui.settings.resetpath.ResetPathFragment;
import com.melmevio.android.ui.settings.resetpath.ResetPathViewModel;

import facebook.CallbackManager;
import gmscommon.Preconditions;
import googlesignin.GoogleSignInClient;
import runtime.Intrinsics;
import signinextensions.SignInOptionsExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ui.ViewModelFragment;
import base.BaseViewModel;

/**
 * One listener for several reset-screen buttons. Action 0 goes back, 1 returns to idle, 2 submits
 * the password, 3 starts Google sign-in, and any other code starts Facebook login.
 */
public final class ResetPathClickListener implements View.OnClickListener {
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
                // The keyboard is hidden before submitting, with the current-password field used
                // as the view to hide it from.
                TextInputLayout textInputLayout = ((ResetPathBinding) resetPathFragment.getViewBinding()).currentPassword;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "viewBinding.currentPassword");
                ViewHelpersKt.hideKeyboard(textInputLayout);
                ResetPathViewModel model = (ResetPathViewModel) resetPathFragment.getViewModel();
                // getText() may be null. A null password is then passed on, not an empty string.
                Editable text = ((ResetPathBinding) resetPathFragment.getViewBinding()).password.getText();
                BaseViewModel.execute(model, false, new ResetPressedAction(text == null ? null : text.toString(), model, null), 1, null);
                return;
            }
            case 3: {
                ResetPathFragment resetPathFragment = this.fragment;
                int stability = ResetPathFragment.$stable;
                Intrinsics.checkNotNullParameter(resetPathFragment, "this$0");
                // Copies the default sign-in options and requests an ID token for the web client.
                GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.L;
                new HashSet<>();
                new HashMap<>();
                Objects.requireNonNull(googleSignInOptions, "null reference");
                HashSet set = new HashSet<>(googleSignInOptions.B);
                boolean serverAuthCodeRequested = googleSignInOptions.E;
                boolean forceCodeForRefreshToken = googleSignInOptions.F;
                String serverClientId = googleSignInOptions.G;
                Account account = googleSignInOptions.C;
                String hostedDomain = googleSignInOptions.H;
                Map<Integer, SignInOptionsExtension> extensions = GoogleSignInOptions.r0(googleSignInOptions.I);
                String logSessionId = googleSignInOptions.J;
                // The web client id must be non-empty and must equal any server client id already
                // in the defaults, or an exception is thrown.
                String string = resetPathFragment.getString(R.string.default_web_client_id);
                Preconditions.checkNotEmpty(string);
                Preconditions.checkArgument(serverClientId == null || serverClientId.equals(string), "two different server client ids provided");
                // Scopes are added to a copy, so the shared default options are left unchanged.
                set.add(GoogleSignInOptions.N);
                // When both scopes are present, only Q is kept.
                if (set.contains(GoogleSignInOptions.Q) && set.contains(GoogleSignInOptions.P)) {
                    set.remove(GoogleSignInOptions.P);
                }
                // N was just added, so the set is non-empty here and O is always added.
                if (account == null || !set.isEmpty()) {
                    set.add(GoogleSignInOptions.O);
                }
                // The web client id becomes the server client id. The other copied fields are
                // passed through unchanged.
                GoogleSignInOptions clientOptions = new GoogleSignInOptions(3, new ArrayList<>(set), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, string, hostedDomain, extensions, logSessionId);
                Context requireContext = resetPathFragment.requireContext();
                GoogleSignInClient client = new GoogleSignInClient(requireContext, clientOptions);
                client.f();
                // The result returns to this fragment under googleSignInRequestCode, so the
                // fragment's result handling must match on that same code.
                resetPathFragment.startActivityForResult(client.getSignInIntent(), ((Number) resetPathFragment.googleSignInRequestCode.getValue()).intValue());
                return;
            }
            default: {
                ResetPathFragment resetPathFragment = this.fragment;
                int stability = ResetPathFragment.$stable;
                Intrinsics.checkNotNullParameter(resetPathFragment, "this$0");
                ((LoginManager) resetPathFragment.loginManager.getValue()).registerCallback((CallbackManager) resetPathFragment.callbackManager.getValue(), resetPathFragment);
                ((LoginManager) resetPathFragment.loginManager.getValue()).d(resetPathFragment, (List) resetPathFragment.readPermissions.getValue());
                return;
            }
        }
    }
}
