/*
 * Declares a single inject method that accepts a SubscribeFragment and nothing else.
 */
package app.onboarding.base;

import com.melmevio.android.ui.onboarding.compose.fragment.SubscribeFragment;

public interface SubscribeFragmentInjector {


    void inject(SubscribeFragment fragment);
}
