/*
 * Shows the onboarding list of more challenges. One challenge of tier ExtendedTier.User fills the
 * header, and all the others become cards in itemsContainer. Taps on the header or on a card come
 * back as a ChallengeItemContainer event, and onEvent navigates to the details screen with the
 * onboarding user carrying that challenge. The add-challenge event leads to the add screen. The
 * custom-experiments row is hidden, and the last card gets an extra bottom margin.
 */
package com.melmevio.android.ui.challenge

import actions.BackClickListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseViewModel
import base.UiEvent
import app.binding.BackButtonLogoBinding
import app.binding.DetailSheetBinding
import challenge.ChallengeItemContainer
import challenge.ChallengeNavigation
import challenge.ChallengeSelectorMoreFragmentArgs
import challenge.ChallengeSelectorMoreFragmentBase
import challenge.ChallengeSequenceComparator
import challenge.ChallengeSequenceDescComparator
import challenge.ChallengeUiEvent
import challenge.ViewState
import challenge.ChallengesLoaded
import challenge.SelectChallengeAction
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.shared.firebase.data.ExtendedTier
import app.formatting.ChallengeTitleFormatter
import listeners.ClickHandler
import app.reminder.navigateSafely
import navigation.navigateSafely

class ChallengeSelectorMoreFragment : ChallengeSelectorMoreFragmentBase<ViewState, ChallengeSelectorMoreViewModel>() {
    companion object { const val DEFAULT_VALUE = 0 }

    /**
     * Holds the navigation arguments; onboardingUser is copied per tapped challenge, so the
     * argument itself is never changed.
     */
    private val viewModelLazy by navArgs<ChallengeSelectorMoreFragmentArgs>()

    override fun onEvent(event: UiEvent) {
        when (event) {
            is ChallengeItemContainer -> findNavController().navigateSafely(
                ChallengeNavigation.ChallengeSelectorMoreToDetailsAction(
                    viewModelLazy.onboardingUser.copy(challengeItem = event.challengeItem)
                )
            )
            is ChallengeSelectorMoreViewModel.AddChallengeClicked -> findNavController().navigateSafely(
                ChallengeNavigation.ChallengeSelectorMoreToAddAction(viewModelLazy.onboardingUser)
            )
            else -> super.onEvent(event)
        }
    }

    override fun createViewModel(): ChallengeSelectorMoreViewModel {
        return ViewModelProvider(this).get(ChallengeSelectorMoreViewModel::class.java)
    }

    override fun renderState(state: ViewState) {
        when (state) {
            is ChallengesLoaded -> {
                val challenges = state.challenges
                val premium = state.isUserPremium
                val tier = ExtendedTier.User
                viewBinding.apply {

                    // Only the first challenge after the descending sort fills the header. The
                    // lambda returns Unit, which is non-null, so firstNotNullOf stops at the first
                    // element. If no challenge has tier User, firstNotNullOf throws
                    // NoSuchElementException.
                    challenges.filter { it.visibilityType == tier }.sortedWith(ChallengeSequenceDescComparator<ChallengeItem>())
                        .firstNotNullOf { challenge ->
                            headerLayout.text.text = challenge.title
                            headerLayout.root.setOnClickListener(ClickHandler(this@ChallengeSelectorMoreFragment, challenge))
                        }

                    // This holds every challenge not shown in the header's tier; the header
                    // candidates never appear as cards.
                    val other = challenges.filter { it.visibilityType != tier }
                    other.sortedWith(ChallengeSequenceComparator<ChallengeItem>()).forEachIndexed { index, challenge ->
                        val view = createChallengeCard(
                            challenge,
                            itemsContainer,
                            isPremiumUnlocked = premium,
                            onclick = SelectChallengeAction(this@ChallengeSelectorMoreFragment, challenge)
                        )
                        itemsContainer.addView(view)
                        // Sorting keeps the size of other, so its lastIndex matches the final
                        // sorted card. With three cards, index 2 receives tip_margin at the
                        // bottom. The safe cast skips this when the parameters carry no margins.
                        if (index == other.lastIndex) {
                            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                                setMargins(leftMargin, topMargin, rightMargin, resources.getDimensionPixelSize(R.dimen.tip_margin))
                            }
                        }
                    }
                }
            }
            else -> clearItemContainers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set from the fragment's context once the view exists, before the cards are built in
        // renderState.
        challengeNameFormatter = ChallengeTitleFormatter(requireContext())
        viewBinding.apply {
            val binding = BackButtonLogoBinding.bind(root)
            binding.backButton.setOnClickListener(BackClickListener(this@ChallengeSelectorMoreFragment))
            // The custom-experiments row is never shown in this mode, so its click is not wired.
            myCustomExperiments.root.isVisible = false
            messageText.text = getString(R.string.challenge_selector_more_title)
            subtitleText.text = getString(R.string.challenge_selector_more_description)
            titleText.apply {
                text = getString(R.string.challenge_selector_more_or)
                isAllCaps = true
            }
        }
    }

    override val navigationController: NavController
        get() = findNavController()
    /**
     * Both flags are constant here: this screen always runs in onboarding mode with the
     * end-experiment list shown.
     */
    fun isOnboardingMode(): Boolean = true
    override fun isEndExperimentListed(): Boolean = true
}
