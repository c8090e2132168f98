package app.onboarding.signup;

import com.melmevio.android.ui.onboarding.signup.SignUpFragment;

/**
 * Entry point for injecting a {@link SignUpFragment}.
 */
public interface SignUpFragmentComponent {
  /**
   * Called from HiltSignUpFragment.inject(), which is guarded to run once per instance.
   */
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
