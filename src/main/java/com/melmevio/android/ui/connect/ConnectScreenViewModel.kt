/*
 * Holds the connect screen's state, which starts as loading with empty codes and links. It then
 * merges the user's avatar URL with invite details from the repository, and either fills in the
 * codes and links or starts a repository refresh and stays loading. The setters each replace one
 * field of the current state. Copying to the clipboard reports success through toastEvents.
 */
package com.melmevio.android.ui.connect

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import com.melmevio.android.R
import app.domain.FriendsInteractor
import domain.UserInteractor
import app.formatting.DateTimeFormatters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import connect.ConnectScreenViewState

class ConnectScreenViewModel(
    val resources: Resources,
    val repository: FriendsInteractor,
    val analytics: DateTimeFormatters,
    userInteractor: UserInteractor
) : BaseViewModel<ConnectScreenViewState>(
    ConnectScreenViewState(
            selectedTabIndex = 0,
            friendCodeTypeTabIndex = 0,
            avatarUrl = "",
            friendCode = "",
            friendLink = "",
            coachCode = "",
            coachLink = "",
            codeEntered = "",
            isLoading = true
        )
) {

    /**
     * The channel is unbounded, so trySend never fails for lack of space while the channel is
     * open.
     */
    val toastEvents = Channel<String>(Channel.UNLIMITED)
    val navigationEvents = Channel<UiEvent>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            // combine waits until both flows have emitted, then emits again with the latest pair
            // whenever either flow emits.
            combine(userInteractor.loadUserAvatarUrl(), repository.observeInviteDetails()) { avatarUrl, userPremiumData ->
                val existingState = getState()
                val updateState = when {
                    // Both the code and the link are present, so loading ends; a null avatar or
                    // coach field becomes an empty string.
                    !userPremiumData.friendCode.isNullOrBlank() && !userPremiumData.friendLink.isNullOrBlank() -> {
                        existingState.copy(
                            avatarUrl = avatarUrl ?: "",
                            friendCode = userPremiumData.friendCode ?: "",
                            friendLink = userPremiumData.friendLink ?: "",
                            isLoading = false,
                            coachCode = userPremiumData.coachCode ?: "",
                            coachLink = userPremiumData.coachLink ?: ""
                        )
                    }
                    // Each emission that reaches a refresh branch launches a new refresh on IO, as
                    // a child of the init coroutine, and the screen stays loading until a later
                    // emission carries both values.
                    userPremiumData.friendCode.isNullOrBlank() && userPremiumData.friendLink.isNullOrBlank() -> {
                        launch(Dispatchers.IO) {
                            repository.refreshConnections()
                        }
                        existingState.copy(isLoading = true)
                    }
                    // Only the friend code is missing here, because the case where both are
                    // missing was caught above.
                    userPremiumData.friendCode.isNullOrBlank() -> {
                        launch(Dispatchers.IO) {
                            repository.refreshFriends()
                        }
                        existingState.copy(isLoading = true)
                    }
                    else -> {
                        launch(Dispatchers.IO) {
                            repository.refreshRequests()
                        }
                        existingState.copy(isLoading = true)
                    }
                }
                updateState
            }.collect { updatedState ->
                state.value = updatedState
            }
        }
    }

    fun getState(): ConnectScreenViewState = state.value

    fun setInviteCode(code: String) {
        state.value = getState().copy(codeEntered = code)
    }

    /**
     * This writes friendCodeTypeTabIndex, while setSelectedStep writes selectedTabIndex.
     */
    fun setSelectedTab(index: Int) {
        state.value = getState().copy(friendCodeTypeTabIndex = index)
    }

    fun setSelectedStep(index: Int) {
        state.value = getState().copy(selectedTabIndex = index)
    }

    fun copyToClipboard(context: Context, code: String) {
        launchSafely {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The code serves as both the clip label and the clip text; the success toast is sent
            // only after the clip is set.
            val clip = ClipData.newPlainText(code, code)
            clipboard.setPrimaryClip(clip)
            toastEvents.trySend(context.getString(R.string.success))
        }
    }
}
