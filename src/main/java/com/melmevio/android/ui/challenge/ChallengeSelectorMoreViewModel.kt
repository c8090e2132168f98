/*
 * Loads the onboarding "more" challenges when the view model is created and turns challenge taps
 * into events. The init block starts loadChallenges, which sets ClearChallengeAction, runs
 * loadOnboardingMoreChallenges on the io dispatcher and then sets ChallengesLoaded with the
 * result. onChallengeClicked sends NavigateBack for Default-tier items and sends a
 * ChallengeItemContainer for items of every other tier.
 */
package com.melmevio.android.ui.challenge

import base.BaseViewModel
import base.UiEvent
import challenge.ChallengeInteractor
import challenge.ChallengeItemContainer
import challenge.ChallengesLoaded
import challenge.ClearChallengeAction
import challenge.ViewState
import challenge.loadOnboardingMoreChallenges
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.shared.firebase.data.ExtendedTier
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class ChallengeSelectorMoreViewModel(
    private val challengeRepository: ChallengeInteractor
) : BaseViewModel<ViewState>(initialState = ClearChallengeAction) {

    object NavigateBack : UiEvent

    object AddChallengeClicked : UiEvent
    init {
        launch {
            loadChallenges()
        }
    }

    suspend fun loadChallenges() {
        // Clearing first means that a repeated call shows the cleared state until the new list
        // arrives.
        setState(ClearChallengeAction)
        val challenges = withContext(DispatcherProvider.io) {
            loadOnboardingMoreChallenges(challengeRepository)
        }
        setState(ChallengesLoaded(challenges))
    }

    fun onChallengeClicked(item: ChallengeItem) {
        when (item.visibilityType) {
            ExtendedTier.Default -> {
                sendEvent(NavigateBack)
            }
            else -> {
                sendEvent(ChallengeItemContainer(item))
            }
        }

    }



}
