/*
 * Handles clicks on the login screen with one listener per control; the action code given at
 * construction decides what a click does. Code 0 sends a forgot-password event, 1 starts Firebase
 * sign-in with the fragment's OAuth provider, 2 launches Google sign-in, 3 runs email and password
 * sign-in through the view model, and any other code navigates back. Each branch reads what it
 * needs from the LoginFragment at click time, so the fragment must be attached when the click
 * arrives.
 */
package app.login.state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.IntentFilter;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.comment.data.ErrorHandler;
import app.ui.ViewModelFragment;
import app.signin.SignInSuccessListener;
import app.ui.NavigateBackAction;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.melmevio.android.R;
import com.melmevio.android.ui.onboarding.login.LoginFragment;
import com.melmevio.android.ui.onboarding.login.LoginViewModel;
import java.util.HashSet;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.text.StringsKt;
import android.accounts.Account;
import com.google.android.gms.tasks.Tasks;

public final class LoginClickListener implements View.OnClickListener {
  public final LoginFragment fragment;

  /**
   * Chooses the branch taken in onClick and stays fixed for the listener's lifetime.
   */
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
        // requireActivity throws if the fragment is not attached to an activity at click time.
        final Activity intent = this$0.requireActivity();
        final OAuthProvider value = this$0.getAppleSignInOptions();
        Objects.requireNonNull(value, "null reference");
        Objects.requireNonNull(intent, "null reference");
        // The provider's own sign-in flow runs; the task completes with its result.
        final Task task = firebase.startActivityForSignInWithProvider(intent, value);
        final SignInSuccessListener onSuccessListener = new SignInSuccessListener(this$0);
        Objects.requireNonNull(task);
        // Both the success and the failure callbacks are delivered on the main thread.
        final Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, onSuccessListener);
        task.addOnFailureListener(executor, new ErrorHandler(this$0));
      }
      return;
      case 2: {
        final LoginFragment this$0 = this.fragment;
        // The default options asking for an ID token for the web client id and the e-mail address.
        final String string = this$0.getString(R.string.default_web_client_id);
        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;
        GoogleSignInOptions gsi = new GoogleSignInOptions.Builder(gso)
          .requestIdToken(string)
          .requestEmail()
          .build();

        final Context context = this$0.requireContext();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(context, gsi);
        // The client is signed out before its sign-in intent is launched, and the returned task is
        // not waited on.
        googleSignInClient.signOut();
        // The result comes back to the fragment under the code returned by
        // getGoogleSignInRequestCode.
        this$0.startActivityForResult(googleSignInClient.getSignInIntent(), this$0.getGoogleSignInRequestCode());
      }
      return;
      case 3: {
        final LoginFragment this$0 = this.fragment;

        final LoginViewModel loginVm = (LoginViewModel) this$0.getViewModel();
        final EditText editText = this$0.getEmailInput().getEditText();
        CharSequence charSequence;
        Editable text;

        if ((editText != null) && ((text = editText.getText()) != null)) {
          charSequence = StringsKt.trim(text);
        } else {
          charSequence = null;
        }

        final String valueOf = String.valueOf(charSequence);
        final EditText editText2 = this$0.getPasswordInput().getEditText();
        // Unlike the email, the password is not trimmed, so spaces typed around it are kept; a
        // missing edit text gives "null" in the same way.
        final String password = String.valueOf((editText2 == null) ? null : editText2.getText());

        final boolean reauthenticate = this$0.getLoginArgs().getReauthenticate();
        // reauthenticate comes from the fragment's arguments and is passed on to the sign-in
        // coroutine.
        loginVm.execute(false, (scope, continuation) -> SignInCoroutineKt.signIn(loginVm, valueOf, password, reauthenticate, continuation));
      }
      break;
      default: {
        // Reached for any action code other than 0 to 3, including negative ones.
        final ViewModelFragment this$0 = fragment;
        ((LoginViewModel) this$0.getViewModel()).onEvent(NavigateBackAction.INSTANCE);
      }
    }
  }
}
