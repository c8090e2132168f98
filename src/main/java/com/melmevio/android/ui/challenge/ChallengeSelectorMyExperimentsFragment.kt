/*
 * Shows the user's custom experiments as sorted cards, or shows a create button when there are
 * none, and turns taps into navigation. In renderState, ChallengesLoaded builds the cards and any
 * other state clears the containers. Card taps send ChallengeItemContainer. The back button and
 * the create button both send CancelSelection. onEvent maps these events to the challenge details
 * screen or the challenge add screen, and both routes carry the switchExperiment argument.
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
import challenge.CancelSelection
import challenge.ChallengeItemContainer
import challenge.ChallengeSelectorDirections
import challenge.ChallengeSelectorMyExperimentsFragmentArgs
import challenge.ChallengeSelectorMyExperimentsFragmentBase
import challenge.ChallengeSequenceComparator2
import challenge.ChallengesLoaded
import challenge.ViewState
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import app.reminder.navigateSafely
import navigation.navigateSafely

class ChallengeSelectorMyExperimentsFragment: ChallengeSelectorMyExperimentsFragmentBase<ViewState, ChallengeSelectorMyExperimentViewModel>() {

    private val navArgs: ChallengeSelectorMyExperimentsFragmentArgs by navArgs()

    override fun createViewModel() = ViewModelProvider(this).get(ChallengeSelectorMyExperimentViewModel::class.java)

    override val navigationController: NavController
        get() = findNavController()

    override fun isMoreMode(): Boolean = true

    override fun onEvent(event: UiEvent) {
        when(event) {
            is CancelSelection -> {
                findNavController().navigateSafely(ChallengeSelectorDirections.actionToChallengeAdd(navArgs.switchExperiment))
            }
            is ChallengeItemContainer -> {
                val item = event.challengeItem
                // This is a copy of switchExperiment with the tapped item set, so the details
                // screen gets the same arguments plus the chosen challenge.
                val directionsArgs = navArgs.switchExperiment.copy(challengeItem = item)
                findNavController().navigateSafely(ChallengeSelectorDirections.actionToChallengeDetailsSimple(directionsArgs))
            }
            else -> super.onEvent(event)
        }
    }

    override fun renderState(state: ViewState) {
        when(state) {
            is ChallengesLoaded -> renderChallengeCardsState(state.challenges, state.isUserPremium)
            else -> clearItemContainers()
        }
    }

    /**
     * Shows either the create button or the items container, depending on whether the list is
     * empty. It then appends one card per challenge in ChallengeSequenceComparator2 order. This
     * method only adds cards, so removing old ones depends on clearItemContainers running for the
     * other states.
     */
    private fun renderChallengeCardsState(challenges: List<ChallengeItem>, isPremiumEnabled: Boolean) {
        if (challenges.isEmpty()) {
            binding.buttonCreateFirstCustomExperiment.visibility = View.VISIBLE
            binding.itemsContainer.visibility = View.GONE
        } else {
            binding.buttonCreateFirstCustomExperiment.visibility = View.GONE
            binding.itemsContainer.visibility = View.VISIBLE

            val sortedChallenges = challenges.sortedWith(ChallengeSequenceComparator2<ChallengeItem>())
            sortedChallenges.forEach { challenge ->
                val card = createChallengeCard(challenge, binding.itemsContainer, false, isPremiumEnabled) {
                    sendEvent(ChallengeItemContainer(challenge))
                }
                binding.itemsContainer.addView(card)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button sits inside an included layout, so it is reached through its own
        // binding.
        val logoIncludeBinding = BackButtonLogoBinding.bind(binding.backButtonLogo)
        logoIncludeBinding.backButton.setOnClickListener { sendEvent(CancelSelection) }

        binding.messageText.text = getString(R.string.my_custom_experiments_title)
        binding.subtitleText.text = getString(R.string.my_custom_experiments_description)
        // With no custom experiments, this button leads to the same challenge add screen as the
        // back button.
        binding.buttonCreateFirstCustomExperiment.setOnClickListener { sendEvent(CancelSelection) }
    }

    companion object { const val initialValue = 0 }
}
