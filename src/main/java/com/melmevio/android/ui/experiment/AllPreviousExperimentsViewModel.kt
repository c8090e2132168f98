/*
 * Turns the interactor's stream of previous experiments into LiveData, and sets the screen state
 * on each emission as a side effect. The state starts as `ChallengesEmpty`. `ItemClicked` carries
 * a tapped row back to the fragment as a UI event.
 */
package com.melmevio.android.ui.experiment

import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.batch.PreviousExperimentUIItem
import app.experiment.ChallengesState
import challenge.ChallengeInteractor
import challenge.LoadAllPreviousExperiments
import base.BaseViewModel
import base.UiEvent
import kotlinx.coroutines.flow.map

class AllPreviousExperimentsViewModel(
    challengeInteractor: ChallengeInteractor,
) : BaseViewModel<ChallengesState>(
    initialState = ChallengesState.ChallengesEmpty,
) {

    val challengesLiveData = liveData {
        // A null or empty list maps to `ChallengesEmpty`, so `[]` gives Empty while `[a]` gives
        // `ChallengesLoaded([a])`.
        val result = challengeInteractor.LoadAllPreviousExperiments().map {
            setState(
                if (it?.isNotEmpty() == true) {
                    ChallengesState.ChallengesLoaded(it)
                } else {
                    ChallengesState.ChallengesEmpty
                }
            )
        }.asLiveData()
        emitSource(result)
    }

    class ItemClicked(val item: PreviousExperimentUIItem) : UiEvent
}
