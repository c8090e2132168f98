/*
 * Implemented by the Hilt component; its inject method supplies a
 * ChallengeSelectorEndExperimentFragment's dependencies.
 */
package challenge;

import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentFragment;

public interface ChallengeSelectorEndExperimentFragmentInjector {
   void inject(ChallengeSelectorEndExperimentFragment fragment);
}
