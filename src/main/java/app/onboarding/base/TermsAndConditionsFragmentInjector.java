/*
 * Declares a single inject method that accepts a TermsAndConditionsFragment and nothing else.
 */
package app.onboarding.base;

import com.melmevio.android.ui.onboarding.compose.fragment.TermsAndConditionsFragment;

public interface TermsAndConditionsFragmentInjector {


    void inject(TermsAndConditionsFragment fragment);
}
