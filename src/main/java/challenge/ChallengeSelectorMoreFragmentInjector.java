/*
 * Implemented by the Hilt component; its inject method supplies a ChallengeSelectorMoreFragment's
 * dependencies.
 */
package challenge;

import com.melmevio.android.ui.challenge.ChallengeSelectorMoreFragment;

public interface ChallengeSelectorMoreFragmentInjector {
   void inject(ChallengeSelectorMoreFragment fragment);
}
