package app.login.state;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.comment.data.ErrorHandler;
import app.googlesignin.SignInClient;
import app.ui.ViewModelFragment;
import base.BaseViewModel;
import app.preconditions.Checks;
import app.signin.SignInSuccessListener;
import app.signinext.ExtensionParcel;
import app.taskutil.MainThreadExecutors;
import app.text.StringsKt2;
import app.ui.NavigateBackAction;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.melmevio.android.R;
import com.melmevio.android.ui.onboarding.login.LoginFragment;
import com.melmevio.android.ui.onboarding.login.LoginViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * One listener for several login buttons. The action picks the handler: 0 forgot password, 1
 * provider sign-in, 2 Google sign-in, 3 email and password, any other value navigates back.
 */
public final class LoginClickListener implements View.OnClickListener {
  public final LoginFragment fragment;

  public final int action;

  public LoginClickListener(LoginFragment loginFragment, int action) {
    this.action = action;
    this.fragment = loginFragment;
  }

  @Override
  public final void onClick(View v) {
    int a = this.action;
    switch (a) {
      case 0: {
        final ViewModelFragment this$0 = fragment;
        ((LoginViewModel) this$0.getViewModel()).onEvent(LoginViewModel.ForgotPasswordEvent.INSTANCE);
      }
      return;
      case 1: {
        final LoginFragment this$0 = fragment;
        final FirebaseAuth firebase = AuthKt.getAuth(Firebase.INSTANCE);
        final Activity intent = this$0.requireActivity();
        final OAuthProvider value = (OAuthProvider) this$0.appleSignInOptions.getValue();
        Objects.requireNonNull(value, "null reference");
        Objects.requireNonNull(intent, "null reference");
        // The provider's own sign-in flow runs; the task completes with its result.
        final Task task = firebase.startActivityForSignInWithProvider(intent, value);
        final SignInSuccessListener onSuccessListener = new SignInSuccessListener(this$0);
        Objects.requireNonNull(task);
        final Executor executor = MainThreadExecutors.MAIN;
        // Both listeners run on the main-thread executor.
        task.addOnSuccessListener(executor, onSuccessListener);
        task.addOnFailureListener(executor, new ErrorHandler(this$0));
      }
      return;
      case 2: {
        final LoginFragment this$0 = this.fragment;
        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;

        new HashSet<>();
        new HashMap<>();

        Objects.requireNonNull(gso, "null reference");
        // Scopes are copied, so the shared default options stay unchanged.
        HashSet allowedScopes = new HashSet(gso.scopes);
        boolean serverAuthCode = gso.serverAuthCodeRequested;
        boolean idToken = gso.forceCodeForRefreshToken;
        String serverClientId = gso.serverClientId;
        String hostedDomain = gso.hostedDomain;
        Map<Integer, ExtensionParcel> extensions = GoogleSignInOptions.toExtensionMap(gso.extensions);
        String openIdRealm = gso.logSessionId;

        final String string = this$0.getString(R.string.default_web_client_id);
        Checks.checkNotEmpty(string);
        // The web client id from resources must be non-empty and must match any server client id
        // already in the options.
        Checks.checkArgument(serverClientId == null || serverClientId.equals(string), "two different server client ids provided");

        allowedScopes.add(GoogleSignInOptions.SCOPE_EMAIL);

        // When the full games scope is present, the games-lite scope is dropped.
        if (allowedScopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
          Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
          if (allowedScopes.contains(scope)) {
            allowedScopes.remove(scope);
          }
        }

        Account account = gso.account;
        // The email scope was just added, so the set is never empty here and the open-id scope is
        // always added.
        if (account != null && allowedScopes.isEmpty()) {

        } else {
          allowedScopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }
        GoogleSignInOptions gsi = new GoogleSignInOptions(3, new ArrayList(allowedScopes), account, true, serverAuthCode, idToken, string, hostedDomain,
          extensions, openIdRealm);

        final Context context = this$0.requireContext();
        SignInClient googleSignInClient = new SignInClient(context, gsi);
        googleSignInClient.signOut();
        // The result comes back through the fragment's activity result under this request code.
        this$0.startActivityForResult(googleSignInClient.getSignInIntent(), ((Number) this$0.googleSignInRequestCode.getValue()).intValue());
      }
      return;
      case 3: {
        final LoginFragment this$0 = this.fragment;

        final LoginViewModel loginVm = (LoginViewModel) this$0.getViewModel();
        final EditText editText = this$0.getEmailInput().getEditText();
        CharSequence charSequence;
        Editable text;

        // Only the email is trimmed. A missing field or text becomes the string "null" through
        // String.valueOf; the password works the same way.
        if ((editText != null) && ((text = editText.getText()) != null)) {
          charSequence = StringsKt2.trim(text);
        } else {
          charSequence = null;
        }

        final String valueOf = String.valueOf(charSequence);
        final EditText editText2 = this$0.getPasswordInput().getEditText();
        final String password = String.valueOf((editText2 == null) ? null : editText2.getText());

        final boolean resetUserData = this$0.getLoginArgs().resetUserData;
        // resetUserData comes from the fragment's arguments and is passed on to the sign-in
        // coroutine.
        BaseViewModel.launch(loginVm, false, new SignInCoroutine(valueOf, loginVm, password, resetUserData, null), 1, null);
      }
      break;
      default: {
        final ViewModelFragment this$0 = fragment;
        ((LoginViewModel) this$0.getViewModel()).onEvent(NavigateBackAction.INSTANCE);
      }
    }
  }
}
