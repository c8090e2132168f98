/*
 * Publishes the capture selector's option state and declares the navigation and dialog events it
 * uses. On creation it starts one coroutine in viewModelScope that combines the repository's
 * per-entry-type availability map with a premium flag. The premium check restarts whenever the
 * current user id emits. Each combined result replaces the state, which begins as OptionsEmpty.
 */
package com.melmevio.android.ui.capture

import app.analytics.AnalyticsTracker
import android.net.Uri
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import com.melmevio.shared.firebase.data.EntryType
import app.domain.MealPhotoCapture
import domain.UserInteractor
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.ui.listeners.CaptureBaseState
import app.ui.listeners.OptionsEmpty
import app.ui.listeners.OptionsLoaded
import app.ui.listeners.handleSelectedImageSuspend

class CaptureSelectorViewModel(
    val captureRepository: MealPhotoCapture,
    private val selectorRepository: UserInteractor,
    val analyticsManager: AnalyticsTracker,
): BaseViewModel<CaptureBaseState>(OptionsEmpty) {

    /**
     * Same object as the base class's state, so assigning its value here is what publishes new
     * options.
     */
    private val mutableState = state

    init {
        viewModelScope.launch {
            val availableOptions = captureRepository.getAvailableOptions()

            // Re-evaluate the premium status whenever the current user changes
            val isPremiumFlow = selectorRepository
                .getCurrentUserId()
                .flatMapLatest { selectorRepository.isPremiumUser() }

            // combine emits nothing until both flows have emitted once, so the state stays
            // OptionsEmpty until then. An entry type missing from the map reads as false: a map of
            // only {Food=true} gives hasFood true and every other has-flag false. hasAppFocusFaces
            // and hasAppUpdate are always false here.
            combine(availableOptions, isPremiumFlow) { data, isPremium ->
                val options = OptionsLoaded(
                    hasAppFocusFaces = false,
                    hasAppUpdate = false,
                    hasActivity = data.getOrDefault(EntryType.Activity, false),
                    hasLiquid = data.getOrDefault(EntryType.Liquid, false),
                    hasFeeling = data.getOrDefault(EntryType.Feeling, false),
                    hasNote = data.getOrDefault(EntryType.Note, false),
                    hasFood = data.getOrDefault(EntryType.Food, false),
                    isPremium = isPremium
                )
                options
            }.collectLatest {
                // collectLatest drops any unfinished handling of an older value, so the state
                // always ends at the newest combination.
                mutableState.value = it
            }
        }
    }

    fun onUiActionOpenImagePicker(uri: Uri) = handleSelectedImageSuspend(uri)

    object NavigateToCamera: UiEvent
    object NavigateToActivity: UiEvent
    object NavigateToLiquid: UiEvent
    object NavigateToNote: UiEvent
    object ShowPremium: UiEvent
    object NavigateToFeeling: UiEvent
    object OpenImagePicker: UiEvent
    object NavigateToTextOnly: UiEvent
    object NavigateToFavorites: UiEvent
    /**
     * Carries both the chosen Uri and a date, unlike the other events, which carry no data.
     */
    data class ShowDateAndPathSelector(val uri: Uri, val date: LocalDateTime): UiEvent
}
