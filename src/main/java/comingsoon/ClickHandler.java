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
import com.melmevio.android.ui.onboarding.OnboardingFragment;
import com.melmevio.android.ui.onboarding.OnboardingViewModel;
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

import app.obriren.AddQaAdapter;
import app.obriren.QaLoadedState;

import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.helpcenter.collections.FullHelpCenterViewHolder;
import io.intercom.android.sdk.helpcenter.component.HelpCenterUiComponentsKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.homescreen.ArticleSearchCardViewHolder;
import io.intercom.android.sdk.homescreen.ConversationHistoryViewHolder;
import io.intercom.android.sdk.homescreen.ShowPreviousConversationsCardViewHolder;

/**
 * A single click listener serving many screens. The constructor stores which action to run and the
 * object it runs on, so one class replaces a separate listener per screen.
 */
public final class ClickHandler implements View.OnClickListener {
    // Chosen by the constructor; selects which action runs on the captured target.
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind. onClick casts it back.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each kind is paired with exactly one constructor and target type. Changing a number on
        // only one side makes the cast in that branch throw ClassCastException on click.
        int i = this.kind;
        // This starts as null so that a state other than QaLoadedState leaves it null for the
        // check below.
        QaLoadedState qaLoadedState = null;
        switch (i) {
            case 0:
                ComingSoonFragment comingSoonFragment = (ComingSoonFragment) this.target;
                // No constructor checks for null, so a null target is first caught here, at click
                // time, and throws.
                Intrinsics.checkNotNullParameter(comingSoonFragment, "this$0");
                NavHostFragment.findNavController(comingSoonFragment).navigateUp();
                return;
            case 1:
                ChallengeEditFragment challengeEditFragment = (ChallengeEditFragment) this.target;
                Intrinsics.checkNotNullParameter(challengeEditFragment, "this$0");
                // An update is launched only while the view model's state holds a value. With no
                // value, the click does nothing.
                if (((ChallengeUiEvent) ((ChallengeAddViewModel) challengeEditFragment.getViewModel()).getCurrentState()) != null) {
                    ChallengeAddViewModel challengeAddViewModel = (ChallengeAddViewModel) challengeEditFragment.getViewModel();
                    String challengeId = challengeEditFragment.getArgsDelegate().getChallengeId();
                    // This throws if the fragment's arguments carry no challenge id, so no update
                    // coroutine starts.
                    Intrinsics.checkNotNullParameter(challengeId, "challengeId");
                    challengeAddViewModel.execute(false, (scope, continuation) -> new OnUpdateChallengeClickedCoroutine(challengeAddViewModel, challengeId).run(continuation));
                    return;
                }
                return;
            case 2:
                ChallengeSelectorMoreFragment challengeSelectorMoreFragment = (ChallengeSelectorMoreFragment) this.target;
                Intrinsics.checkNotNullParameter(challengeSelectorMoreFragment, "this$0");
                ((ChallengeSelectorMoreViewModel) challengeSelectorMoreFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            case 3:
                AddQaAdapter addQaAdapter = (AddQaAdapter) this.target;
                Intrinsics.checkNotNullParameter(addQaAdapter, "this$0");
                AddObriRenViewModel addObriRenViewModel = addQaAdapter.viewModel;
                // Only a loaded state has a question whose id can be sent. In any other state
                // qaLoadedState stays null and the click is ignored.
                Object value = addObriRenViewModel.state.getValue();
                if (value instanceof QaLoadedState) {
                    qaLoadedState = (QaLoadedState) value;
                }
                if (qaLoadedState != null) {
                    addObriRenViewModel.sendEvent(new AddObriRenViewModel.NavigateToAddAnswer(qaLoadedState.qa.id));
                    return;
                }
                return;
            case 4:
                AllPreviousExperimentsFragment allPreviousExperimentsFragment = (AllPreviousExperimentsFragment) this.target;
                Intrinsics.checkNotNullParameter(allPreviousExperimentsFragment, "this$0");
                ((AllPreviousExperimentsViewModel) allPreviousExperimentsFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            case 5:
                ExperimentDetailsFragment experimentDetailsFragment = (ExperimentDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(experimentDetailsFragment, "this$0");
                ((ExperimentDetailsViewModel) experimentDetailsFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            case 6:
                FriendDetailsFragment friendDetailsFragment = (FriendDetailsFragment) this.target;
                FriendDetailsFragment.Companion companion = FriendDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(friendDetailsFragment, "this$0");
                ((FriendDetailsViewModel) friendDetailsFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            case 7:
                FeelingDetailFragment feelingDetailFragment = (FeelingDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(feelingDetailFragment, "this$0");
                ((MealDetailViewModel) feelingDetailFragment.getViewModel()).showDateTimePicker(1);
                return;
            case 8:
                TextOnlyCreateFragment textOnlyCreateFragment = (TextOnlyCreateFragment) this.target;
                Intrinsics.checkNotNullParameter(textOnlyCreateFragment, "this$0");
                ((MealDetailViewModel) textOnlyCreateFragment.getViewModel()).showDateTimePicker(1);
                return;
            case 9:
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
                int onboardingDefault = OnboardingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                ((OnboardingViewModel) onboardingFragment.getViewModel()).sendEvent(OnboardingViewModel.BackAction.INSTANCE);
                return;
            case 10:
                GoalSelectorFragment goalSelectorFragment = (GoalSelectorFragment) this.target;
                Intrinsics.checkNotNullParameter(goalSelectorFragment, "this$0");
                ((GoalSelectorViewModel) goalSelectorFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            case 11:
                SignUpEmailFragment signUpEmailFragment = (SignUpEmailFragment) this.target;
                Intrinsics.checkNotNullParameter(signUpEmailFragment, "this$0");
                ((SignUpEmailViewModel) signUpEmailFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                return;
            case 12:
                ChartSelectorFragment chartSelectorFragment = (ChartSelectorFragment) this.target;
                Intrinsics.checkNotNullParameter(chartSelectorFragment, "this$0");
                NavHostFragment.findNavController(chartSelectorFragment).navigateUp();
                return;
            case 13:
                PreferenceWithAction preferenceWithAction = (PreferenceWithAction) this.target;
                Intrinsics.checkNotNullParameter(preferenceWithAction, "this$0");
                // The sign-up callback may be absent. In that case the click does nothing.
                Function0<Unit> onSignUpClick = preferenceWithAction.onSignUpClick;
                if (onSignUpClick != null) {
                    onSignUpClick.invoke();
                    return;
                }
                return;
            case 14:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NavHostFragment.findNavController(settingsFragment).navigateUp();
                return;
            case 15:
                TimelineFooter timelineFooter = (TimelineFooter) this.target;
                // Unlike the sign-up callback, this one is called without a null check, so the
                // footer must always carry a day-recap callback.
                timelineFooter.onTorleVanClicked.invoke();
                return;
            case 16:
                // Kinds 16 to 24 do no work here. They pass the target and the clicked view to
                // static helpers in the Intercom SDK.
                IntercomCarouselActivity.p((IntercomCarouselActivity) this.target, view);
                return;
            case 17:
                FullHelpCenterViewHolder.b((FullHelpCenterViewHolder) this.target, view);
                return;
            case 18:
                HelpCenterUiComponentsKt.c((Activity) this.target, view);
                return;
            case 19:
                IntercomArticleSearchActivity.r((IntercomArticleSearchActivity) this.target, view);
                return;
            case 20:
                IntercomArticleSearchActivity.p((IntercomActivityArticleSearchBinding) this.target, view);
                return;
            case 21:
                // This is the same-named view holder from the sections package, not the
                // collections one used by kind 17.
                io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder.b((io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder) this.target, view);
                return;
            case 22:
                ArticleSearchCardViewHolder.b((ArticleSearchCardViewHolder) this.target, view);
                return;
            case 23:
                ConversationHistoryViewHolder.c((ConversationHistoryViewHolder) this.target, view);
                return;
            // Kind 24, and any kind no constructor sets, ends up here. A new kind must get its own
            // case above this one, or its target is cast to
            // ShowPreviousConversationsCardViewHolder and fails.
            default:
                ShowPreviousConversationsCardViewHolder.b((ShowPreviousConversationsCardViewHolder) this.target, view);
                return;
        }
    }

    /**
     * Java picks the constructor by the argument's static type. An IntercomCarouselActivity or
     * IntercomArticleSearchActivity passed as plain Activity lands here and gets kind 18, not 16
     * or 19.
     */
    public ClickHandler(Activity activity) {
        this.kind = 18;
        this.target = activity;
    }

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

    public ClickHandler(OnboardingFragment onboardingFragment) {
        this.kind = 9;
        this.target = onboardingFragment;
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

    public ClickHandler(IntercomCarouselActivity intercomCarouselActivity) {
        this.kind = 16;
        this.target = intercomCarouselActivity;
    }

    public ClickHandler(IntercomActivityArticleSearchBinding intercomActivityArticleSearchBinding) {
        this.kind = 20;
        this.target = intercomActivityArticleSearchBinding;
    }

    /**
     * This takes the collections-package view holder (kind 17). The sections-package one has its
     * own constructor with kind 21.
     */
    public ClickHandler(FullHelpCenterViewHolder fullHelpCenterViewHolder) {
        this.kind = 17;
        this.target = fullHelpCenterViewHolder;
    }

    public ClickHandler(IntercomArticleSearchActivity intercomArticleSearchActivity) {
        this.kind = 19;
        this.target = intercomArticleSearchActivity;
    }

    /**
     * This takes the sections-package view holder (kind 21). Passing the collections one picks the
     * kind 17 constructor.
     */
    public ClickHandler(io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder fullHelpCenterViewHolder) {
        this.kind = 21;
        this.target = fullHelpCenterViewHolder;
    }

    public ClickHandler(ArticleSearchCardViewHolder articleSearchCardViewHolder) {
        this.kind = 22;
        this.target = articleSearchCardViewHolder;
    }

    public ClickHandler(ConversationHistoryViewHolder conversationHistoryViewHolder) {
        this.kind = 23;
        this.target = conversationHistoryViewHolder;
    }

    public ClickHandler(ShowPreviousConversationsCardViewHolder showPreviousConversationsCardViewHolder) {
        this.kind = 24;
        this.target = showPreviousConversationsCardViewHolder;
    }

    public ClickHandler(AddQaAdapter addQaAdapter) {
        this.kind = 3;
        this.target = addQaAdapter;
    }
}
