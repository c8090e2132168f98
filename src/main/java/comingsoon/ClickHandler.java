/*
 * A single View.OnClickListener serves many screens: each constructor stores one target object and
 * a fixed kind code, and onClick switches on that code to cast the target back and run the
 * matching action. Most actions go back, either by sending NavigateBackAction to the screen's view
 * model or by calling navigateUp on the fragment's nav controller. The other actions open a
 * date/time picker, start a challenge update, navigate to adding an answer, or invoke a callback
 * stored on the target. Both fields are final and set together, so the cast in each case matches
 * the class the constructor accepted.
 */
package comingsoon;

import android.app.Activity;
import android.view.View;

import challenge.ChallengeEditFragmentArgs;
import challenge.ChallengeUiEvent;
import challenge.OnUpdateChallengeClickedCoroutine;

import com.melmevio.android.ui.ComingSoonFragment;
import com.melmevio.android.ui.challenge.ChallengeAddViewModel;
import com.melmevio.android.ui.challenge.ChallengeEditFragment;
import com.melmevio.android.ui.challenge.ChallengeSelectorMoreFragment;
import com.melmevio.android.ui.challenge.ChallengeSelectorMoreViewModel;
import com.melmevio.android.ui.obriren.AddObriRenViewModel;
import com.melmevio.android.ui.experiment.AllPreviousExperimentsFragment;
import com.melmevio.android.ui.experiment.AllPreviousExperimentsViewModel;
import com.melmevio.android.ui.experiment.ExperimentDetailsFragment;
import com.melmevio.android.ui.experiment.ExperimentDetailsViewModel;
import com.melmevio.android.ui.friends.detail.FriendDetailsFragment;
import com.melmevio.android.ui.friends.detail.FriendDetailsViewModel;
import com.melmevio.android.ui.mealdetail.FeelingDetailFragment;
import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import com.melmevio.android.ui.mealdetail.TextOnlyCreateFragment;
import com.melmevio.android.ui.onboarding.goal.GoalSelectorFragment;
import com.melmevio.android.ui.onboarding.goal.GoalSelectorViewModel;
import com.melmevio.android.ui.onboarding.signup.SignUpEmailFragment;
import com.melmevio.android.ui.onboarding.signup.SignUpEmailViewModel;
import com.melmevio.android.ui.profile.ChartSelectorFragment;
import com.melmevio.android.ui.settings.PreferenceWithAction;
import com.melmevio.android.ui.settings.SettingsFragment;

import app.ui.NavigateBackAction;

import app.model.TimelineFooter;

import kotlin.jvm.internal.Intrinsics;
import app.timeline.FoodSummaryViewHolder;

import app.obriren.AddQaAdapter;
import app.obriren.QaLoadedState;

import kotlin.Unit;

import base.BaseViewModel;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.activities.IntercomCarouselActivity;


public final class ClickHandler implements View.OnClickListener {
    // Chosen by the constructor; selects which action runs on the captured target.
    public final int kind;
    /**
     * The object the chosen action runs against, typed as Object so one field can hold any of the
     * screen classes; onClick casts it without checking, so its runtime class must be the one
     * paired with kind.
     */
    public final Object target;

    /**
     * The clicked view is ignored; the action depends only on kind and target. When an action's
     * precondition fails (no state value, no loaded state, no callback), the branch returns
     * without doing anything.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Starts as null so that, in case 3, any state value that is not a QaLoadedState is
        // treated the same as no state at all.
        QaLoadedState qaLoadedState = null;
        switch (i) {
            case 0:
                ComingSoonFragment comingSoonFragment = (ComingSoonFragment) this.target;
                int comingSoonIndex = ComingSoonFragment.DEFAULT_INDEX;
                // Each case checks its cast target with Intrinsics before use, so a null target
                // fails here with an exception rather than later inside the action.
                Intrinsics.checkNotNullParameter(comingSoonFragment, "this$0");
                // Pops this fragment's nav controller back one destination. findNavController
                // throws IllegalStateException if the fragment has no NavController, so the click
                // must arrive while the fragment is hosted in navigation.
                NavHostFragment.findNavController(comingSoonFragment).navigateUp();
                return;
            case 1:
                ChallengeEditFragment challengeEditFragment = (ChallengeEditFragment) this.target;
                int challengeEditDefault = ChallengeEditFragment.defaultIntEdit;
                Intrinsics.checkNotNullParameter(challengeEditFragment, "this$0");
                // An update is launched only while the view model's state holds a value. With no
                // value, the click does nothing.
                if (((ChallengeUiEvent) ((ChallengeAddViewModel) challengeEditFragment.getViewModel()).getCurrentState()) != null) {
                    ChallengeAddViewModel challengeAddViewModel = (ChallengeAddViewModel) challengeEditFragment.getViewModel();
                    // The challenge id comes from the fragment's navigation arguments and is read
                    // at click time; the check below fails if it is null instead of starting an
                    // update with no id.
                    String challengeId = challengeEditFragment.getArgsDelegate().getChallengeId();
                    Intrinsics.checkNotNullParameter(challengeId, "challengeId");
                    // The lambda builds a fresh OnUpdateChallengeClickedCoroutine on each run,
                    // bound to this view model and the id read above, and runs it with the
                    // continuation that execute supplies.
                    challengeAddViewModel.execute(false, (scope, continuation) -> new OnUpdateChallengeClickedCoroutine(challengeAddViewModel, challengeId).run(continuation));
                    return;
                }
                return;
            case 2:
                ChallengeSelectorMoreFragment challengeSelectorMoreFragment = (ChallengeSelectorMoreFragment) this.target;
                int challengeSelectorDefault = ChallengeSelectorMoreFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(challengeSelectorMoreFragment, "this$0");
                ((ChallengeSelectorMoreViewModel) challengeSelectorMoreFragment.getViewModel()).onAction(NavigateBackAction.INSTANCE);
                return;
            case 3:
                AddQaAdapter addQaAdapter = (AddQaAdapter) this.target;
                Intrinsics.checkNotNullParameter(addQaAdapter, "this$0");
                AddObriRenViewModel addObriRenViewModel = addQaAdapter.viewModel;
                // Reads a snapshot of the view model's current state at the moment of the click,
                // not a value cached when the handler was built.
                Object value = addObriRenViewModel.state.getValue();
                if (value instanceof QaLoadedState) {
                    qaLoadedState = (QaLoadedState) value;
                }
                if (qaLoadedState != null) {
                    // The answer screen is keyed by the loaded qa's id: if the state holds a
                    // QaLoadedState whose qa id is "q1", the view model receives
                    // NavigateToAddAnswer("q1").
                    addObriRenViewModel.onAction(new AddObriRenViewModel.NavigateToAddAnswer(qaLoadedState.qa.getId()));
                    return;
                }
                return;
            case 4:
                AllPreviousExperimentsFragment allPreviousExperimentsFragment = (AllPreviousExperimentsFragment) this.target;
                int allExperimentsDefault = AllPreviousExperimentsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(allPreviousExperimentsFragment, "this$0");
                ((AllPreviousExperimentsViewModel) allPreviousExperimentsFragment.getViewModel()).onAction(NavigateBackAction.INSTANCE);
                return;
            case 5:
                ExperimentDetailsFragment experimentDetailsFragment = (ExperimentDetailsFragment) this.target;
                int experimentDetailsZero = ExperimentDetailsFragment.ZERO;
                Intrinsics.checkNotNullParameter(experimentDetailsFragment, "this$0");
                ((ExperimentDetailsViewModel) experimentDetailsFragment.getViewModel()).onAction(NavigateBackAction.INSTANCE);
                return;
            case 6:
                FriendDetailsFragment friendDetailsFragment = (FriendDetailsFragment) this.target;
                FriendDetailsFragment.Companion companion = FriendDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(friendDetailsFragment, "this$0");
                ((FriendDetailsViewModel) friendDetailsFragment.getViewModel()).onAction(NavigateBackAction.INSTANCE);
                return;
            case 7:
                FeelingDetailFragment feelingDetailFragment = (FeelingDetailFragment) this.target;
                int feelingDetailDefault = FeelingDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feelingDetailFragment, "this$0");
                ((MealDetailViewModel) feelingDetailFragment.getViewModel()).showDateTimePicker(1);
                return;
            case 8:
                TextOnlyCreateFragment textOnlyCreateFragment = (TextOnlyCreateFragment) this.target;
                int textOnlyZero = TextOnlyCreateFragment.ZERO;
                Intrinsics.checkNotNullParameter(textOnlyCreateFragment, "this$0");
                ((MealDetailViewModel) textOnlyCreateFragment.getViewModel()).showDateTimePicker(1);
                return;
            case 10:
                GoalSelectorFragment goalSelectorFragment = (GoalSelectorFragment) this.target;
                int goalSelectorFlags = GoalSelectorFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(goalSelectorFragment, "this$0");
                ((GoalSelectorViewModel) goalSelectorFragment.getViewModel()).onAction(NavigateBackAction.INSTANCE);
                return;
            case 11:
                SignUpEmailFragment signUpEmailFragment = (SignUpEmailFragment) this.target;
                int signUpEmailDefault = SignUpEmailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(signUpEmailFragment, "this$0");
                ((SignUpEmailViewModel) signUpEmailFragment.getViewModel()).onAction(NavigateBackAction.INSTANCE);
                return;
            case 12:
                ChartSelectorFragment chartSelectorFragment = (ChartSelectorFragment) this.target;
                int chartSelectorIndex = ChartSelectorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(chartSelectorFragment, "this$0");
                NavHostFragment.findNavController(chartSelectorFragment).navigateUp();
                return;
            case 13:
                PreferenceWithAction preferenceWithAction = (PreferenceWithAction) this.target;
                Intrinsics.checkNotNullParameter(preferenceWithAction, "this$0");
                Function0<Unit> onSignUpClick = preferenceWithAction.onSignUpClick;
                // The callback is nullable, so a preference with no sign-up callback set ignores
                // the click.
                if (onSignUpClick != null) {
                    onSignUpClick.invoke();
                    return;
                }
                return;
            case 14:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int settingsPageIndex = SettingsFragment.PAGE_INDEX;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NavHostFragment.findNavController(settingsFragment).navigateUp();
                return;
            case 15:
                TimelineFooter timelineFooter = (TimelineFooter) this.target;
                int footerViewType = FoodSummaryViewHolder.DEFAULT_VIEW_TYPE;
                // The footer holds its own callback, so the footer, not this handler, decides what
                // the click does; this case calls no Intrinsics check on the target first.
                timelineFooter.onTorleVanClicked.invoke();
                return;
            // Any kind without a case, such as 9, makes the click do nothing.
            default:
                return;
        }
    }

    /**
     * Each constructor pairs one target class with one kind code, and that code must select the
     * case in onClick that casts to the same class.
     */
    public ClickHandler(ComingSoonFragment comingSoonFragment) {
        this.kind = 0;
        this.target = comingSoonFragment;
    }

    public ClickHandler(ChallengeEditFragment challengeEditFragment) {
        this.kind = 1;
        this.target = challengeEditFragment;
    }

    public ClickHandler(ChallengeSelectorMoreFragment challengeSelectorMoreFragment) {
        this.kind = 2;
        this.target = challengeSelectorMoreFragment;
    }

    public ClickHandler(AllPreviousExperimentsFragment allPreviousExperimentsFragment) {
        this.kind = 4;
        this.target = allPreviousExperimentsFragment;
    }

    public ClickHandler(ExperimentDetailsFragment experimentDetailsFragment) {
        this.kind = 5;
        this.target = experimentDetailsFragment;
    }

    public ClickHandler(FriendDetailsFragment friendDetailsFragment) {
        this.kind = 6;
        this.target = friendDetailsFragment;
    }

    public ClickHandler(FeelingDetailFragment feelingDetailFragment) {
        this.kind = 7;
        this.target = feelingDetailFragment;
    }

    public ClickHandler(TextOnlyCreateFragment textOnlyCreateFragment) {
        this.kind = 8;
        this.target = textOnlyCreateFragment;
    }

    public ClickHandler(GoalSelectorFragment goalSelectorFragment) {
        this.kind = 10;
        this.target = goalSelectorFragment;
    }

    public ClickHandler(SignUpEmailFragment signUpEmailFragment) {
        this.kind = 11;
        this.target = signUpEmailFragment;
    }

    public ClickHandler(ChartSelectorFragment chartSelectorFragment) {
        this.kind = 12;
        this.target = chartSelectorFragment;
    }

    public ClickHandler(PreferenceWithAction preferenceWithAction) {
        this.kind = 13;
        this.target = preferenceWithAction;
    }

    public ClickHandler(SettingsFragment settingsFragment) {
        this.kind = 14;
        this.target = settingsFragment;
    }

    public ClickHandler(TimelineFooter timelineFooter) {
        this.kind = 15;
        this.target = timelineFooter;
    }

    /**
     * AddQaAdapter takes kind 3, whose case reads the adapter's view model rather than a
     * fragment's.
     */
    public ClickHandler(AddQaAdapter addQaAdapter) {
        this.kind = 3;
        this.target = addQaAdapter;
    }
}
