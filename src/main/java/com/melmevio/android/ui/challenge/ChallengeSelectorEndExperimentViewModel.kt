/*
 * Loads every challenge together with the user's premium status as soon as the view model is
 * created, then publishes both in one ChallengesLoaded state. Until then the state is
 * NoOpChallengeAction.
 */
package com.melmevio.android.ui.challenge

import base.BaseViewModel
import challenge.ChallengeInteractor
import challenge.ChallengeUiEvent
import challenge.ChallengesLoaded
import challenge.NoOpChallengeAction
import challenge.LoadAllAteChallengesCoroutine
import domain.UserInteractor
import kotlinx.coroutines.flow.first

class ChallengeSelectorEndExperimentViewModel(
    val challengeRepository: ChallengeInteractor,
    val subscriptionRepository: UserInteractor
) : BaseViewModel<ChallengeUiEvent>(NoOpChallengeAction) {

    init {
        launch {
            loadChallenges()
        }
    }

    suspend fun loadChallenges() {
        val challenges = LoadAllAteChallengesCoroutine(challengeRepository).run()
        // first() takes only the current premium value, so later subscription changes do not
        // refresh the list.
        val premiumUser = subscriptionRepository.isPremiumUser().first()
        updateState(ChallengesLoaded(challenges, premiumUser))
    }
}
