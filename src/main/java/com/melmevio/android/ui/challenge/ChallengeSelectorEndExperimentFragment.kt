/*
 * Shows the challenge list used when ending an experiment, or in the simpler journaling mode, and
 * routes its taps to the next screens. The view model loads all challenges and the premium flag,
 * then emits ChallengesLoaded, and renderState turns that into cards. Challenges whose
 * visibilityType is ExtendedTier.Default go to topItemsContainer, and every other challenge goes
 * to itemsContainer. Clicks from cards, header and rows come back as UiEvents, which onEvent maps
 * to navigation actions or error snackbars. The navigation arguments choose the back icon, the
 * title texts and the mode flags that the base class reads.
 */
package com.melmevio.android.ui.challenge

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseViewModel
import base.UiEvent
import app.binding.BackButtonLogoBinding
import app.binding.DetailSheetBinding
import app.di2.GlobalNavDirections
import challenge.AscendingSequenceComparator
import challenge.CancelSelection
import challenge.ChallengeItemContainer
import challenge.ChallengeSelectorEndExperimentClickListener
import challenge.ChallengeSelectorEndExperimentDirections
import challenge.ChallengeSelectorEndExperimentFragmentArgs
import challenge.ChallengeSelectorEndExperimentFragmentBase
import challenge.ChallengeUiEvent
import challenge.ChallengesLoaded
import challenge.ClearChallengeAction
import challenge.EndExperimentItemLambda
import challenge.EndExperimentSwitchLambda
import challenge.SequenceComparator
import challenge.ShowEndExperiments
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsViewModel
import com.melmevio.shared.firebase.data.ExtendedTier
import app.ui.CloseAction
import app.ui.OptionalTextEvent
import app.ui.ShowAction
import app.ui.StatelessEventF
import app.di2.showErrorSnackbar
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.reminder.navigateSafelyById
import app.reminder.popMainFragment
import navigation.popMainFragment

class ChallengeSelectorEndExperimentFragment : ChallengeSelectorEndExperimentFragmentBase<ChallengeUiEvent, ChallengeSelectorEndExperimentViewModel>() {
    companion object { const val NO_FLAGS = 0 }

    /**
     * Holds the navigation arguments, read lazily on first access. The switchExperiment carried
     * here is forwarded to every destination, and the two booleans steer the layout and the mode
     * flags.
     */
    val holderViewModel by navArgs<ChallengeSelectorEndExperimentFragmentArgs>()

    override fun createViewModel(): ChallengeSelectorEndExperimentViewModel {
        return ViewModelProvider(this).get(ChallengeSelectorEndExperimentViewModel::class.java)
    }

    /**
     * A ClearChallengeAction only shows the loader, and any unmatched state empties both
     * containers. ChallengesLoaded only appends cards; it never removes the ones already there.
     */
    override fun renderState(state: ChallengeUiEvent) {
        when (state) {
            is ClearChallengeAction -> loader.show()
            is ChallengesLoaded -> {
                val challenges = state.challenges
                val premium = state.isUserPremium
                // The tier is fixed, so the split below depends only on each challenge's
                // visibilityType.
                val tier = ExtendedTier.Default
                viewBinding.apply {

                    // The two filters are complements, so each challenge lands in exactly one
                    // container. For example, with visibilityTypes Default, User, Default, two
                    // cards go to the top container and one goes below.
                    challenges.filter { it.visibilityType == tier }
                        .sortedWith(SequenceComparator<ChallengeItem>()).forEach {
                            // Top cards pass false positionally and open through
                            // EndExperimentSwitchLambda, while the lower cards use
                            // EndExperimentItemLambda.
                            topItemsContainer.addView(
                                createChallengeCard(
                                    it, itemsContainer, false, premium, EndExperimentSwitchLambda(this@ChallengeSelectorEndExperimentFragment, it)
                                )
                            )
                        }

                    challenges.filter { it.visibilityType != tier }
                        .sortedWith(AscendingSequenceComparator<ChallengeItem>()).forEach {
                            itemsContainer.addView(
                                createChallengeCard(
                                    it, itemsContainer, isPremiumUnlocked = premium, onclick = EndExperimentItemLambda(this@ChallengeSelectorEndExperimentFragment, it)
                                )
                            )
                        }
                }
            }
            else -> clearItemContainers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            val binding = BackButtonLogoBinding.bind(root)
            // A close "X" is shown when the flow was opened as a modal, otherwise a back arrow.
            val navIcon = if (holderViewModel.isNavIconClose) R.drawable.ic_close_x else R.drawable.ic_back
            // The back button, header and custom-experiments row share one listener class, told
            // apart by the integers 0, 1 and 2.
            binding.backButton.setOnClickListener(ChallengeSelectorEndExperimentClickListener(this@ChallengeSelectorEndExperimentFragment, 0))
            binding.backButton.setImageDrawable(ResourcesCompat.getDrawable(resources, navIcon, null))
            headerLayout.text.text = getString(R.string.create_your_own_experiment)
            headerLayout.root.setOnClickListener(ChallengeSelectorEndExperimentClickListener(this@ChallengeSelectorEndExperimentFragment, 1))
            myCustomExperiments.text.text = getString(R.string.my_custom_experiments)
            myCustomExperiments.root.setOnClickListener(ChallengeSelectorEndExperimentClickListener(this@ChallengeSelectorEndExperimentFragment, 2))
            hintText.text = getString(R.string.custom_experiments)
            titleText.apply {
                // In journaling mode the title is ate_experiments in normal case; otherwise it is
                // challenge_selector_more_or in all caps.
                text = getString(if (holderViewModel.isJournalingEnabled) R.string.ate_experiments else R.string.challenge_selector_more_or)
                isAllCaps = !holderViewModel.isJournalingEnabled
            }

            // Message and subtitle are set only outside journaling mode; in journaling mode they
            // keep whatever the layout provides.
            if (!holderViewModel.isJournalingEnabled) {
                messageText.text = getString(R.string.challenge_selector_more_title)
                subtitleText.text = getString(R.string.challenge_selector_try_experiment_description)
            }
        }
    }

    /**
     * Object events (StatelessEventF, ShowAction) are matched by equality, and the rest by type.
     * Anything unmatched falls through to the base class.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            is ChallengeItemContainer -> {
                // Copies the argument experiment with the tapped challenge swapped in, so the
                // details screen receives both; the navigation argument itself is left as it was.
                val args = ChallengeSelectorEndExperimentDirections.ActionChallengeSelectorEndExperimentFragmentToChallengeDetailsSimpleFragment(holderViewModel.switchExperiment.copy(challengeItem = event.challengeItem))
                findNavController().navigateSafely(args)
            }
            is ExperimentEndFinalThoughtsViewModel.SwitchExperimentChanged -> {
                // Uses the experiment carried by the event rather than the one from the arguments.
                val args = ChallengeSelectorEndExperimentDirections.ActionChallengeSelectorEndExperimentFragmentToExperimentEndFinalThoughts(event.switchExperiment, false)
                findNavController().navigateSafely(args)
            }
            is CancelSelection -> {
                val args = ChallengeSelectorEndExperimentDirections.ActionChallengeSelectorEndExperimentFragmentToChallengeAddFragment(holderViewModel.switchExperiment)
                findNavController().navigateSafely(args)
            }
            is ShowEndExperiments -> findNavController().navigateSafely(GlobalNavDirections.ActionGlobalChallengeSelectorMyExperimentsFragment(holderViewModel.switchExperiment))
            // Pops back to the main fragment instead of navigating forward.
            StatelessEventF -> findNavController().popMainFragment()
            ShowAction -> findNavController().navigateSafelyById(R.id.action_global_subscriptionListingFragment)
            is OptionalTextEvent -> requireView().showErrorSnackbar(event.text ?: getString(R.string.error_user_password_reset))
            is CloseAction -> requireView().showErrorSnackbar(getString(R.string.error_network))
            else -> super.onEvent(event)
        }
    }

    override val navigationController: NavController
        get() = findNavController()
    /**
     * The two mode flags are always opposites of the same argument, so exactly one of them is
     * true.
     */
    override fun isEndExperimentMode(): Boolean = !holderViewModel.isJournalingEnabled
    override fun isSimpleMode(): Boolean = holderViewModel.isJournalingEnabled
}
