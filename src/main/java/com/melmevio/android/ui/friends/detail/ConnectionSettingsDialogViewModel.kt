/*
 * Loads the notification settings of the friend named in the navigation arguments and exposes them
 * as screen state, starting at Initial and replacing it with SettingsLoaded for each value the
 * flow emits.
 */
package com.melmevio.android.ui.friends.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import domain.UserInteractor
import app.domain.loadNotificationSettingsForUser
import friends.ConnectionSettingsDialogArgs
import friends.SettingsState
import friends.Initial
import friends.SettingsLoaded
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ConnectionSettingsDialogViewModel(
    savedStateHandle: SavedStateHandle,
    val connectionRepository: UserInteractor
) : BaseViewModel<SettingsState>(Initial) {

    /**
     * Parsed from the saved state handle; its friend item id selects whose settings are loaded.
     */
    val friendListItemState = ConnectionSettingsDialogArgs.fromSavedStateHandle(savedStateHandle)

    object ConfirmResultAction : UiEvent

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            connectionRepository.loadNotificationSettingsForUser(
                userId = friendListItemState.friendListItem.id
            ).collect { notifications ->
                setState(SettingsLoaded(notifications))
            }
        }
    }
}
