/*
 * Declares a single inject method that accepts a SignUpEmailFragment and nothing else.
 */
package app.onboarding.base;

import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailFragment;

public interface SignUpEmailFragmentInjector {


    void inject(SignUpEmailFragment fragment);
}
