/*
 * Exposes the main screen's header data as LiveData built from the user and challenge interactors,
 * along with its view states and events. Each LiveData collects its flow only while observed.
 * location must be given the text for the no-experiment case, and it waits for the current user id
 * before following that user's experiment.
 */
package com.melmevio.android.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.analytics.AnalyticsTracker
import app.domain.HasUnreadNotificationsCoroutine
import app.domain.UnreadMessagesCheck
import app.domain.UserInteractor
import app.formatting.DateTimeFormatters
import app.location.LocationState
import base.BaseViewModel
import base.UiEvent
import challenge.ChallengeInteractor
import com.melmevio.android.data.challenge.ChallengeItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * The main screen: its title, the user's name, the unread badges, and where a signed-out user goes.
 */
class MainViewModel(
    val houseKeepingRepository: UserInteractor,
    val experimentRepository: ChallengeInteractor,
    val analyticsManager: AnalyticsTracker,
    val profileRepository: DateTimeFormatters,
) : BaseViewModel<MainViewModel.MainViewState>(Idle) {

    sealed class MainViewState
    object Idle : MainViewState()
    object RefreshAction : MainViewState()
    data class HouseKeepingError(val errorCode: String?) : MainViewState()

    object ChallengeListAction : UiEvent
    object SettingsOpenAction : UiEvent
    data class ShowChallengeDetailMore(val challengeItem: ChallengeItem) : UiEvent

    val json = Json { ignoreUnknownKeys = true }

    val userName: LiveData<String> =
        houseKeepingRepository.userDataSource.getUserMeta(null).map { it.name }.asLiveData()

    val hasUnreadMessages: LiveData<Boolean> = UnreadMessagesCheck(houseKeepingRepository).hasUnreadMessages().asLiveData()

    /**
     * The liveData builder defers creating the notifications flow until the LiveData first becomes
     * active.
     */
    val hasUnreadNotifications: LiveData<Boolean> = liveData {
        emitSource(HasUnreadNotificationsCoroutine(houseKeepingRepository)().asLiveData())
    }

    /**
     * Each call builds a new LiveData that reads the current user id once when it starts and then
     * follows only that user's experiment.
     */
    fun location(noExperimentText: String): LiveData<LocationState> = liveData {
        val userId = houseKeepingRepository.getCurrentUserId().first()
        emitSource(experimentRepository.loadCurrentExperiment(userId).map { experiment ->
            if (experiment == null) {
                // With no current experiment, the name slot gets an empty string; the given text
                // is passed in both modes.
                LocationState(LocationState.Mode.NO_EXPERIMENT, "", noExperimentText)
            } else {
                LocationState(LocationState.Mode.EXPERIMENT, experiment.challengeDisplayName, noExperimentText)
            }
        }.asLiveData())
    }
}
