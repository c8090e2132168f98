/*
 * Lets BaseHiltFragment inject a LoginFragment's dependencies through its generated component.
 */
package app.login.state;

import com.melmevio.android.ui.onboarding.login.LoginFragment;

public interface LoginFragmentInjector {
  void inject(LoginFragment fragment);
}
