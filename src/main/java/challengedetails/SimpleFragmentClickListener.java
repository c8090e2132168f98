/*
 * Dispatches clicks on the simple challenge details screen by label. Label 0 starts the challenge
 * directly by running a coroutine through the view model's execute. Label 1 sends a StartChallenge
 * event, and any other label sends back navigation. For label 0 the start routine is chosen by the
 * runtime type of the host view model's holder. The fragment and its view models are looked up at
 * click time, not when the listener is built.
 */
package challengedetails;

import android.view.View;

import com.melmevio.android.data.user.entities.OnboardingUser;
import com.melmevio.android.data.user.entities.SwitchExperiment;
import com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleFragment;
import com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.ui.NavigateBackAction;

public final class SimpleFragmentClickListener implements View.OnClickListener {
    public final ChallengeDetailsSimpleFragment fragment;
    public final int label;

    public SimpleFragmentClickListener(ChallengeDetailsSimpleFragment challengeDetailsSimpleFragment, int i) {
        this.label = i;
        this.fragment = challengeDetailsSimpleFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        ChallengeDetailsSimpleFragment challengeDetailsSimpleFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ChallengeDetailsSimpleFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(challengeDetailsSimpleFragment, "this$0");
                // An OnboardingUser holder gets the onboarding start routine. Every other holder
                // goes to the SwitchExperiment branch.
                if (challengeDetailsSimpleFragment.getHostViewModel().getHolder() instanceof OnboardingUser) {
                    ChallengeDetailsSimpleViewModel model = (ChallengeDetailsSimpleViewModel) challengeDetailsSimpleFragment.getViewModel();
                    OnboardingUser onboardingUser = (OnboardingUser) challengeDetailsSimpleFragment.getHostViewModel().getHolder();
                    Intrinsics.checkNotNullParameter(onboardingUser, "onboardingUser");
                    // The lambda captures the view model and the user, so the coroutine runs
                    // against the values read at click time.
                    model.execute(false, (scope, continuation) -> StartChallengeCoroutinesKt.startOnboardingChallenge(model, onboardingUser, continuation));
                } else {
                    ChallengeDetailsSimpleViewModel model = (ChallengeDetailsSimpleViewModel) challengeDetailsSimpleFragment.getViewModel();
                    // Any holder that is neither an OnboardingUser nor a SwitchExperiment makes
                    // this cast throw. A null holder passes the cast but then fails the not-null
                    // check on the next line.
                    SwitchExperiment switchExperiment = (SwitchExperiment) challengeDetailsSimpleFragment.getHostViewModel().getHolder();
                    Intrinsics.checkNotNullParameter(switchExperiment, "switchExperiment");
                    model.execute(false, (scope, continuation) -> StartChallengeCoroutinesKt.startSwitchExperiment(switchExperiment, model, continuation));
                }
                return;
            case 1:
                int i3 = ChallengeDetailsSimpleFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(challengeDetailsSimpleFragment, "this$0");
                ((ChallengeDetailsSimpleViewModel) challengeDetailsSimpleFragment.getViewModel()).sendEvent(ChallengeDetailsSimpleViewModel.StartChallenge.INSTANCE);
                return;
            default:
                int i4 = ChallengeDetailsSimpleFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(challengeDetailsSimpleFragment, "this$0");
                ((ChallengeDetailsSimpleViewModel) challengeDetailsSimpleFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
        }
    }
}
