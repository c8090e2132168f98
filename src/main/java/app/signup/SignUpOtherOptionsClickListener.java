/*
 * Routes the other-options sign-up buttons to the view model by kind. Kind 0 sends a navigate-back
 * action, kind 1 sends EmailSignUpRequested, and every other value sends FacebookSignUpRequested.
 */
package app.signup;

import android.view.View;

import com.melmevio.android.ui.settings.signup.SignUpOtherOptionsFragment;
import com.melmevio.android.ui.settings.signup.SignUpOtherOptionsViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class SignUpOtherOptionsClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction; any value other than 0 and 1, for example 2, requests Facebook
	 * sign-up.
	 */
	public final int kind;
	/**
	 * Read at click time, so the current view model is fetched then.
	 */
	public final SignUpOtherOptionsFragment f;

	public SignUpOtherOptionsClickListener(SignUpOtherOptionsFragment f, int kind) {
		this.kind = kind;
		this.f = f;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				SignUpOtherOptionsFragment fragment = f;
				int defaultValue = SignUpOtherOptionsFragment.DEFAULT_VALUE;
				// Stops the click with an error if the fragment is null.
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((SignUpOtherOptionsViewModel) fragment.getViewModel()).send(NavigateBackAction.INSTANCE);
				return;
			}
			case 1: {
				SignUpOtherOptionsFragment fragment = f;
				int defaultValue = SignUpOtherOptionsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((SignUpOtherOptionsViewModel) fragment.getViewModel()).send(SignUpOtherOptionsViewModel.EmailSignUpRequested.INSTANCE);
				return;
			}
			// Catches every kind that is not 0 or 1.
			default: {
				SignUpOtherOptionsFragment fragment = f;
				int defaultValue = SignUpOtherOptionsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				((SignUpOtherOptionsViewModel) fragment.getViewModel()).send(SignUpOtherOptionsViewModel.FacebookSignUpRequested.INSTANCE);
				return;
			}
		}
	}
}
