/*
 * Handles the sign-up screen's buttons with one listener, chosen by kind. Kind 0 sends a
 * navigate-back action, kind 1 sends SignUpRetried, kind 2 starts Google sign-in from the
 * fragment, and every other value sends SignUpCancelled. Unlike the other branches, the Google
 * branch does not go through the view model: it builds a sign-in client from the fragment's
 * options and launches the sign-in screen, whose result returns to the fragment under its own
 * request code.
 */
package app.signup;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.melmevio.android.ui.settings.signup.SignUpFragment;
import com.melmevio.android.ui.settings.signup.SignUpViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class SignUpClickListener implements View.OnClickListener {
	/**
	 * Set at construction; 0 to 2 are matched, and any other value, such as 3, cancels sign-up.
	 */
	public final int kind;
	public final SignUpFragment f;

	public SignUpClickListener(SignUpFragment f, int kind) {
		this.kind = kind;
		this.f = f;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				SignUpFragment fragment = f;
				SignUpFragment.Companion companion = SignUpFragment.Companion;
				// Fails fast on a null fragment before any action is taken.
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((SignUpViewModel) fragment.getViewModel()).send(NavigateBackAction.INSTANCE);
				return;
			}
			case 1: {
				SignUpFragment fragment = f;
				SignUpFragment.Companion companion = SignUpFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((SignUpViewModel) fragment.getViewModel()).send(SignUpViewModel.SignUpRetried.INSTANCE);
				return;
			}
			case 2: {
				SignUpFragment fragment = f;
				SignUpFragment.Companion companion = SignUpFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// requireContext throws if the fragment is not attached, so this branch needs an
				// attached fragment.
				GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(fragment.requireContext(), fragment.getGoogleSignInOptions());
				// Signing out first clears the account cached by the client, so the sign-in intent
				// below asks the user to pick an account again.
				googleSignInClient.signOut();
				// The result comes back to the fragment's activity-result callback tagged with the
				// fragment's Google request code.
				fragment.startActivityForResult(googleSignInClient.getSignInIntent(), fragment.getGoogleSignInRequestCode());
				return;
			}
			// Reached by every kind other than 0, 1 and 2.
			default: {
				SignUpFragment fragment = f;
				SignUpFragment.Companion companion = SignUpFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((SignUpViewModel) fragment.getViewModel()).send(SignUpViewModel.SignUpCancelled.INSTANCE);
				return;
			}
		}
	}
}
