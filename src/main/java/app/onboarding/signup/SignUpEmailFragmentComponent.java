package app.onboarding.signup;

import com.melmevio.android.ui.onboarding.signup.SignUpEmailFragment;

/**
 * Entry point for injecting a {@link SignUpEmailFragment}.
 */
public interface SignUpEmailFragmentComponent {
  /**
   * Called from HiltSignUpEmailFragment.inject(), which is guarded to run once per instance.
   */
  void injectSignUpEmailFragment(SignUpEmailFragment signUpEmailFragment);
}
