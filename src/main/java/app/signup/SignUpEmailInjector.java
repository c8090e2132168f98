package app.signup;

import com.melmevio.android.ui.settings.signup.SignUpEmailFragment;

/**
 * Interface to use Hilt Dagger injection against SignUpEmailFragment.
 */
public interface SignUpEmailInjector {
  /** Inject Dagger dependencies into {@link SignUpEmailFragment}. */
  void injectEmail(SignUpEmailFragment fragment);
}
