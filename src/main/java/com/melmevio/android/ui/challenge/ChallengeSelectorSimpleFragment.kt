/*
 * Shows the first onboarding challenge choices in two groups and turns taps into navigation. When
 * the state is ChallengesLoaded, items are split by tier: Default items go to topItemsContainer in
 * DescendingSequenceComparator order, and Normal items go to itemsContainer in
 * AscendingSequenceComparatorAlt order. Any other state clears the containers. A card tap sends
 * ChallengeItemContainer, which opens the details screen. The back, negative and other-options
 * buttons all send DismissAction, which opens the More selector. Both routes pass onboardingUser.
 */
package com.melmevio.android.ui.challenge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.UiEvent
import app.binding.BackButtonLogoBinding
import challenge.AscendingSequenceComparatorAlt
import challenge.ChallengeItemContainer
import challenge.ChallengeSelectorSimpleFragmentArgs
import challenge.ChallengeSelectorSimpleFragmentBase
import challenge.ChallengeSelectorSimpleFragmentDirections
import challenge.ChallengesLoaded
import challenge.DescendingSequenceComparator
import challenge.ViewState
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.shared.firebase.data.ExtendedTier
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.ui.DismissAction

class ChallengeSelectorSimpleFragment: ChallengeSelectorSimpleFragmentBase<ViewState, ChallengeSelectorSimpleViewModel>() {

    private val navArgs: ChallengeSelectorSimpleFragmentArgs by navArgs()

    override fun createViewModel() = ViewModelProvider(this).get(ChallengeSelectorSimpleViewModel::class.java)

    override val navigationController: NavController
        get() = findNavController()

    override fun isMoreMode(): Boolean = true
    override fun isEndExperimentListed(): Boolean = true

    override fun onEvent(event: UiEvent) {
        when(event) {
            // This branch matches by equality, because when compares the value with equals, unlike
            // the type checks in the next branch.
            DismissAction -> {
                findNavController().navigateSafely(ChallengeSelectorSimpleFragmentDirections.actionToChallengeSelectorMoreFragment(navArgs.onboardingUser))
            }
            is ChallengeItemContainer -> {
                val item = event.challengeItem
                // onboardingUser is copied with the tapped item set, so the details screen gets
                // the onboarding arguments plus the chosen challenge.
                val directionsArgs = navArgs.onboardingUser.copy(challengeItem = item)
                findNavController().navigateSafely(ChallengeSelectorSimpleFragmentDirections.actionToChallengeDetailsSimpleFragment(directionsArgs))
            }
            else -> super.onEvent(event)
        }}

    override fun renderState(state: ViewState) {
        when(state) {
            is ChallengesLoaded -> renderChallengeCardsState(state.challenges, state.isUserPremium)
            else -> clearItemContainers()
        }
    }

    /**
     * An item whose tier is neither Default nor Normal passes neither filter and gets no card. An
     * empty list adds nothing to either container and, unlike the custom experiments screen, shows
     * no empty-state view.
     */
    private fun renderChallengeCardsState(challenges: List<ChallengeItem>, isPremiumEnabled: Boolean) {

       val normalChallenges = challenges.filter { it.visibilityType == ExtendedTier.Default }.sortedWith(
           DescendingSequenceComparator<ChallengeItem>()
       )
        // Default-tier cards fill the top container, using the same tap handler as the lower
        // cards.
        normalChallenges.forEach { challenge ->
            val card = createChallengeCard(challenge, binding.topItemsContainer, false, isPremiumEnabled) {
                sendEvent(ChallengeItemContainer(challenge))
            }
            binding.topItemsContainer.addView(card)
        }

        val extensionChallenges = challenges.filter { it.visibilityType == ExtendedTier.Normal }.sortedWith(AscendingSequenceComparatorAlt<ChallengeItem>())
        extensionChallenges.forEach { challenge ->
            val card = createChallengeCard(challenge, binding.itemsContainer, false, isPremiumEnabled) {
                sendEvent(ChallengeItemContainer(challenge))
            }
            binding.itemsContainer.addView(card)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val logoIncludeBinding = BackButtonLogoBinding.bind(binding.backButtonLogo)
        // The back, negative and other-options buttons all send the same DismissAction, so they
        // share one destination.
        logoIncludeBinding.backButton.setOnClickListener { viewModel.sendEvent(DismissAction) }

        binding.messageText.text = getString(R.string.challenge_selector_simple_title)
        binding.subtitleText.text = getString(R.string.challenge_selector_simple_description)
        binding.hintText.text = getString(R.string.challenge_selector_simple_or_try)

        binding.negativeButton.setOnClickListener {
            viewModel.sendEvent(DismissAction)
        }
        // Other options are the More selector, like the negative button.
        binding.buttonOtherOptions.setOnClickListener { viewModel.sendEvent(DismissAction) }
    }

    companion object { const val initialValue = 0 }
}
