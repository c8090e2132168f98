/*
 * Holds the notification screen's state as Compose state, built by combining the user's
 * notification list with a pending one-shot event. The fragment reads uiState and writes
 * pendingEvent. The collector started in init copies each combined value into uiState.
 */
package com.melmevio.android.ui.notification

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import app.domain.FriendsInteractor
import app.domain.UserInteractor
import app.notifications.NotificationsFragmentViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class NotificationsViewModel(
    val notificationSource: UserInteractor,
    val userSource: FriendsInteractor,
) : BaseViewModel<Unit>(Unit) {

    /**
     * Starts with an empty list and no event, and keeps that value until the notifications flow
     * first emits, because combine needs a value from each source.
     */
    val uiState = mutableStateOf(
        NotificationsFragmentViewState(
            notifications = emptyList(),
            lastEvent = null
        )
    )

    /**
     * Null means there is no event to handle. The fragment resets it to null after acting on an
     * event.
     */
    val pendingEvent: MutableStateFlow<UiEvent?> = MutableStateFlow(value = null)

    /**
     * A cold flow, so loadUserNotifications is called only when combine starts collecting in init.
     */
    val notifications = flow {
        emitAll(notificationSource.loadUserNotifications())
    }

    init {
        viewModelScope.launch {
            combine(
                notifications,
                pendingEvent
            ) { notifications, lastEvent ->
                NotificationsFragmentViewState(
                    notifications = notifications,
                    lastEvent = lastEvent
                )
            }.collectLatest { result: NotificationsFragmentViewState ->
                uiState.value = result
            }
        }
    }
}
