/*
 * Declares one inject method; BaseIntentionSelectorFragment casts its component to this type.
 */
package app.onboarding.base;

import com.melmevio.android.ui.onboarding.compose.fragment.IntentionSelectorFragment;

public interface IntentionSelectorFragmentInjector {


    void inject(IntentionSelectorFragment fragment);
}
