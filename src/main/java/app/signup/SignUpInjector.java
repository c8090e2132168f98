package app.signup;

import com.melmevio.android.ui.settings.signup.SignUpFragment;

/**
 * Interface to use Hilt Dagger injection against SignUpFragment.
 */
public interface SignUpInjector {
  /** Inject Dagger dependencies into {@link SignUpFragment}. */
  void injectSignUp(SignUpFragment fragment);
}
