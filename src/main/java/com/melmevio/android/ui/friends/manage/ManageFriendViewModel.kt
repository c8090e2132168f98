/*
 * Holds the friend-settings state, which starts as IdleState and is then recomputed from every
 * user-data emission of the interactor. Each emission becomes CodeLoaded with a dash-grouped code
 * and the invite link, or IdleState when there is no usable code.
 */
package com.melmevio.android.ui.friends.manage

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import domain.FriendsInteractor
import app.formatting.DateTimeFormatters
import app.friends.resetcode.CodeLoaded
import app.friends.resetcode.FriendSettingsState
import app.friends.resetcode.IdleState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ManageFriendViewModel constructor(
    val repository: FriendsInteractor,
    val sessionStore: DateTimeFormatters
) : BaseViewModel<FriendSettingsState>(initialState = IdleState) {

    object ResetFriendCodeEvent : UiEvent

    init {
        viewModelScope.launch {
            // collectLatest cancels work on an older emission as soon as a newer one arrives, and
            // the collection runs for the whole lifetime of viewModelScope.
            repository.observeUserData().collectLatest {
                // Friend code is shown in groups of four characters separated by dashes
                val code = it.friendCode?.chunked(4)?.joinToString(separator = "-") ?: ""
                val link = it.friendLink ?: ""

                // A null, empty or whitespace-only code gives IdleState even when a link exists;
                // "ABCD1234EF" gives CodeLoaded with code "ABCD-1234-EF", and a null link becomes
                // "".
                state.value =
                    if (it.friendCode.isNullOrBlank()) {
                        IdleState
                    } else {
                        CodeLoaded(code = code, link = link)
                    }
            }
        }
    }

}
