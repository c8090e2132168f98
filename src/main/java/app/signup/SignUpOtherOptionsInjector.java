package app.signup;

import com.melmevio.android.ui.settings.signup.SignUpOtherOptionsFragment;

/**
 * Interface to use Hilt Dagger injection against SignUpOtherOptionsFragment.
 */
public interface SignUpOtherOptionsInjector {
  /** Inject Dagger dependencies into {@link SignUpOtherOptionsFragment}. */
  void injectOtherOptions(SignUpOtherOptionsFragment fragment);
}
