/*
 * Turns a click into one view-model event for a SignUpFragment, so a single listener class serves
 * several buttons told apart by the integer given at construction. Each branch fetches the
 * fragment's view model, casts it to SignUpFragmentViewModel and passes a singleton event to
 * onEvent. The clicked view is ignored.
 */
package app.onboarding.signup;

import android.view.View;

import com.melmevio.android.ui.onboarding.signup.SignUpFragment;
import com.melmevio.android.ui.onboarding.signup.SignUpFragmentViewModel;
import com.melmevio.android.ui.settings.signup.SignUpViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class SignUpFragmentClickListener implements View.OnClickListener {
  // Selects the event sent on click: 0 back, 1 retry, 2 submit, otherwise Google sign-in.
  public final int position;

  /**
   * The fragment is held for the listener's lifetime and read only when a click arrives.
   */
  public final SignUpFragment fragment;

  public SignUpFragmentClickListener(SignUpFragment signUpFragment, int position) {
    this.position = position;
    this.fragment = signUpFragment;
  }

  @Override 
  public final void onClick(View view) {
    // For example, position 2 sends SignUpSubmitted, while 3 or -1 both fall to the default
    // branch.
    switch (this.position) {
      case 0: {
        SignUpFragment signUpFragment = this.fragment;
        int defaultValue = SignUpFragment.DEFAULT_VALUE;
        // Kotlin's check throws if the fragment reference is null before the view model is
        // touched.
        Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
        ((SignUpFragmentViewModel) signUpFragment.getViewModel()).onEvent(NavigateBackAction.INSTANCE);
        return;
      }
      case 1: {
        SignUpFragment signUpFragment = this.fragment;
        int defaultValue = SignUpFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
        ((SignUpFragmentViewModel) signUpFragment.getViewModel()).onEvent(SignUpViewModel.SignUpRetried.INSTANCE);
        return;
      }
      case 2: {
        SignUpFragment signUpFragment = this.fragment;
        int defaultValue = SignUpFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
        ((SignUpFragmentViewModel) signUpFragment.getViewModel()).onEvent(SignUpViewModel.SignUpSubmitted.INSTANCE);
        return;
      }
      default: {
        SignUpFragment signUpFragment = this.fragment;
        int defaultValue = SignUpFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
        ((SignUpFragmentViewModel) signUpFragment.getViewModel()).onEvent(SignUpFragmentViewModel.GoogleSignInEvent.INSTANCE);
        return;
      }
    }
  }
}
