package com.melmevio.android.ui.friends.manage

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import domain.FriendsInteractor
import app.formatting.DateTimeFormatters
import app.friends.resetcode.CodeLoaded
import app.friends.resetcode.FriendSettingsState
import app.friends.resetcode.IdleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ManageFriendViewModel constructor(
    private val repository: FriendsInteractor,
    private val sessionStore: DateTimeFormatters
) : BaseViewModel<FriendSettingsState>(initialState = IdleState) {

    object ResetFriendCodeEvent : UiEvent

    private val mutableState = MutableStateFlow<FriendSettingsState>(IdleState)
    val state: StateFlow<FriendSettingsState> = mutableState

    init {
        // Collection runs in viewModelScope, so it outlives view recreation and stops only when
        // the ViewModel is cleared.
        viewModelScope.launch {
            repository.observeUserData().collectLatest {
                // Friend code is shown in groups of four characters separated by dashes
                val code = it.friendCode?.chunked(4)?.joinToString(separator = "-") ?: ""
                val link = it.friendLink ?: ""

                // A null or blank code gives IdleState, so the empty fallback is never shown. For
                // example, "ABCDEFGHIJ" is shown as "ABCD-EFGH-IJ".
                mutableState.value =
                    if (it.friendCode.isNullOrBlank()) {
                        IdleState
                    } else {
                        CodeLoaded(code = code, link = link)
                    }
            }
        }
    }

}
