/*
 * Implemented by the Hilt component; its inject method supplies a ChallengeAddFragment's
 * dependencies.
 */
package challenge;

import com.melmevio.android.ui.challenge.ChallengeAddFragment;

public interface ChallengeAddFragmentInjector {
   void inject(ChallengeAddFragment fragment);
}
