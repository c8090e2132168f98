/*
 * Implemented by the Hilt component; its inject method supplies a
 * ChallengeSelectorMyExperimentsFragment's dependencies.
 */
package challenge;

import com.melmevio.android.ui.challenge.ChallengeSelectorMyExperimentsFragment;

public interface ChallengeSelectorMyExperimentsFragmentInjector {
   void inject(ChallengeSelectorMyExperimentsFragment fragment);
}
