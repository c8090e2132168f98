/*
 * Exposes an experiment details screen as LiveData streams driven by a pair of ids. Posting a pair
 * to experimentIds starts loading the user's challenge data and the experiment's food entries,
 * while the avatar URL loads independently of any ids. experimentDetailsLiveDateTime merges all
 * three streams through one MediatorLiveData, whose observers share a mutable item list and a
 * string holder.
 */
package com.melmevio.android.ui.experiment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import base.BaseViewModel
import base.UiEvent
import base.UiEventWithData
import app.domain.UserInteractor
import app.experiment.ExperimentDetailsEvent
import app.experiment.ExperimentDetailsItem
import app.experiment.ExperimentListUpdater
import app.experiment.ExperimentsLiveDataObserver
import app.formatting.ExperimentFormatter
import app.model.ChallengeUserData
import app.model.Entry
import challenge.ChallengeInteractor
import co.bridato.rainbowcake.internal.livedata.ObserverHandler
import challenge.LoadChallengeUserDataById
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.shared.firebase.data.EntryType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The base view model is given ExperimentDetailsEvent.Dismissed as its starting state.
 */
class ExperimentDetailsViewModel(val repository:ChallengeInteractor,val userRepository:UserInteractor, formatter: ExperimentFormatter): BaseViewModel<ExperimentDetailsEvent>(ExperimentDetailsEvent.Dismissed) {
    object Initial:UiEventWithData
    @JvmField
    var isFirstLoad = true
    val experimentIds = MutableLiveData<Pair<String,String>>()
    /**
     * distinctUntilChanged means re-posting an equal pair does not restart loading, and switchMap
     * drops the previous source whenever the ids change.
     */
    val experimentUserDataLiveData:LiveData<ChallengeUserData?> = experimentIds.distinctUntilChanged().switchMap {
        liveData {
            val userDataFlow = repository.LoadChallengeUserDataById(it.first, it.second)
            emitSource(userDataFlow.distinctUntilChanged().asLiveData())
        }
    }

    /**
     * Only the second id is used, and each emitted list keeps only entries whose type is Food.
     */
    val experimentEntriesLiveData:LiveData<List<Entry>> = experimentIds.distinctUntilChanged().switchMap {
        liveData {
            val entriesFlow = repository.loadEntriesForExperiment(it.second)
            val foodEntries = entriesFlow.map { it.filter { it.type == EntryType.Food } }
            emitSource(foodEntries.distinctUntilChanged().asLiveData())
        }
    }

    /**
     * Loads once this stream is observed, without waiting for experimentIds.
     */
    val userAvatarLiveData:LiveData<String?> = liveData {
        val avatarFlow = userRepository.loadUserAvatarUrl()
        emitSource(avatarFlow.asLiveData())
    }

    // Combines user data, avatar and food entries into one list of detail items
    val experimentDetailsLiveDateTime:LiveData<List<ExperimentDetailsItem>> = liveData {
        val liveData = MediatorLiveData<List<ExperimentDetailsItem>>()
        val items = mutableListOf<ExperimentDetailsItem>()
        // The holder and items are shared by the observers below, so each sees what the others
        // have written.
        val holder = Ref.ObjectRef<String>()
        liveData.addSource(experimentUserDataLiveData, ExperimentListUpdater(items,formatter,this@ExperimentDetailsViewModel,holder,liveData))
        liveData.addSource(userAvatarLiveData,ExperimentsLiveDataObserver(holder, items, liveData))
        liveData.addSource(experimentEntriesLiveData,ObserverHandler(items, liveData))
        // The mediator's sources are active only while the outer LiveData is observed.
        emitSource(liveData)
    }

    data class ShowChallengeDetailMore(val challengeItem: ChallengeItem):UiEvent
}
