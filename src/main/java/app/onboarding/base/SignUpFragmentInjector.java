/*
 * Declares a single inject method that accepts a SignUpFragment and nothing else.
 */
package app.onboarding.base;

import com.melmevio.android.ui.onboarding.compose.fragment.SignUpFragment;

public interface SignUpFragmentInjector {


    void inject(SignUpFragment fragment);
}
