/*
 * Takes the fragment that SimpleFragmentBase passes through its generated component.
 */
package challengedetails;

import com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleFragment;

public interface SimpleFragmentInjector {
    void inject(ChallengeDetailsSimpleFragment challengeDetailsSimpleFragment);
}
