/*
 * Holds the state of the reminders list screen. A coroutine started on construction collects the
 * user's reminders and writes each emission into the shared state, which uiState exposes to the
 * UI. The state starts as LoadingState and stays there while the list is empty.
 */
package com.melmevio.android.ui.reminders

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import domain.UserInteractor
import app.domain.listUserReminders
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.reminders.ui.LoadingState
import app.reminders.ui.ReminderListState
import app.reminders.ui.RemindersLoadedState

class RemindersListViewModel(private val repository: UserInteractor) : BaseViewModel<ReminderListState>(LoadingState) {
    object AddReminderEvent : UiEvent
    object DismissEvent : UiEvent
    data class NavigateToEditReminder(val itemId: String) : UiEvent

    /**
     * Keeps the state shared only while something subscribes; collectors see LoadingState until
     * the first value arrives.
     */
    val uiState = state
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LoadingState)

    init {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, so each later emission replaces
            // the state.
            repository.listUserReminders().collect { reminders ->
                // An empty list falls back to the initial state.
                state.value = if (reminders.isEmpty()) {
                    LoadingState
                } else {
                    RemindersLoadedState(reminders)
                }
            }
        }
    }

}
