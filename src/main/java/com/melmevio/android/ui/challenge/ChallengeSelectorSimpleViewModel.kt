/*
 * Loads the first onboarding challenges when the view model is created and publishes them.
 * loadChallenges sets ClearChallengeAction, fetches the list with loadOnboardingFirstChallenges on
 * the io dispatcher, and then sets ChallengesLoaded. It is a public suspend function, so callers
 * can run it again to reload, and the screen is cleared in the meantime.
 */
package com.melmevio.android.ui.challenge

import base.BaseViewModel
import challenge.ChallengeInteractor
import challenge.ChallengesLoaded
import challenge.ClearChallengeAction
import challenge.ViewState
import challenge.loadOnboardingFirstChallenges
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class ChallengeSelectorSimpleViewModel(
    private val challengeRepository: ChallengeInteractor
) : BaseViewModel<ViewState>(initialState = ClearChallengeAction) {

    init {
        launch {
            loadChallenges()
        }
    }

    suspend fun loadChallenges() {
        setState(ClearChallengeAction)
        val challenges = withContext(DispatcherProvider.io) {
            loadOnboardingFirstChallenges(challengeRepository)
        }
        setState(ChallengesLoaded(challenges))
    }

}
