/*
 * Loads challenge user data for the pair of ids placed in experimentIds, starting from IdleState.
 * It also holds the switch experiment that the fragment assigns.
 */
package com.melmevio.android.ui.experiment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import base.BaseViewModel
import base.UiEvent
import challenge.ChallengeInteractor
import challenge.LoadChallengeUserDataById
import app.experiment.ExperimentUiState
import app.experiment.IdleState
import kotlinx.coroutines.flow.filterNotNull
import app.model.ChallengeUserData
import com.melmevio.android.data.user.entities.SwitchExperiment

class ExperimentEndFinalThoughtsViewModel(
        val repository: ChallengeInteractor
) : BaseViewModel<ExperimentUiState>(IdleState) {

    lateinit var switchExperiment: SwitchExperiment

    /**
     * Holds the current experiment id and user-data document id.
     */
    val experimentIds = MutableLiveData<Pair<String, String>>()

    /**
     * distinctUntilChanged stops a repeated pair from reloading, and switchMap drops the previous
     * source when a new pair arrives. Null emissions are filtered out before they reach observers.
     */
    val experimentUserData: LiveData<ChallengeUserData> = experimentIds.distinctUntilChanged().switchMap {
        liveData {
            emitSource(
                repository.LoadChallengeUserDataById(it.first, it.second)
                    .filterNotNull()
                    .asLiveData()
            )
        }
    }

    data class SwitchExperimentChanged(
            val switchExperiment: SwitchExperiment
    ) : UiEvent
}
