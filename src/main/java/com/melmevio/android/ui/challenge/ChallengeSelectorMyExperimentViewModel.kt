/*
 * Loads the user's custom challenges once, on the io dispatcher, and publishes them as
 * ChallengesLoaded. Until that happens the state stays NoOpChallengeAction. loadChallenges is
 * private and sets no cleared state before it loads, so the init block is its only caller.
 */
package com.melmevio.android.ui.challenge

import base.BaseViewModel
import challenge.ChallengeInteractor
import challenge.ChallengesLoaded
import challenge.NoOpChallengeAction
import challenge.ViewState
import challenge.loadCustomChallenges
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class ChallengeSelectorMyExperimentViewModel(
    private val challengeRepository: ChallengeInteractor,
) : BaseViewModel<ViewState>(initialState = NoOpChallengeAction) {

    init {
        launch {
            loadChallenges()
        }
    }

    private suspend fun loadChallenges() {
        val challenges = withContext(DispatcherProvider.io) {
            loadCustomChallenges(challengeRepository)
        }
        setState(ChallengesLoaded(challenges))
    }
    
}
