/*
 * Implemented by the Hilt component; its inject method supplies a
 * ChallengeSelectorSimpleFragment's dependencies.
 */
package challenge;

import com.melmevio.android.ui.challenge.ChallengeSelectorSimpleFragment;

public interface ChallengeSelectorSimpleFragmentInjector {
   void inject(ChallengeSelectorSimpleFragment fragment);
}
