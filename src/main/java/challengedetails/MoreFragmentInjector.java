/*
 * Takes the fragment that MoreFragmentBase passes through its generated component.
 */
package challengedetails;

import com.melmevio.android.ui.challenge.details.ChallengeDetailsMoreFragment;

public interface MoreFragmentInjector {
    void inject(ChallengeDetailsMoreFragment challengeDetailsMoreFragment);
}
