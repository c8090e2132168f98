package com.melmevio.android.ui.friends.add

import androidx.lifecycle.viewModelScope
import domain.FriendsInteractor
import domain.UserInteractor
import app.friends.ui.AvatarState
import app.friends.ui.Empty
import app.friends.ui.Normal
import app.friends.ui.Premium
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import base.BaseViewModel
import base.UiEvent

class InviteFriendViewModel(
        private val friendRepository: FriendsInteractor,
        private val inviteRepository: UserInteractor
) : BaseViewModel<AvatarState>(initialState = Empty) {

    data class SendInviteLink(val link: String) : UiEvent
    data class ShowInviteCode(val code: String) : UiEvent

    object ShareInvite : UiEvent
    object CloseInvite : UiEvent

    private val uiState = MutableStateFlow<AvatarState>(Empty)

    val uiStateFlow: StateFlow<AvatarState> = uiState

    private var loadJob: Job? = null

    // Set while a missing code or link is being made: each input that emits meanwhile would start
    // another, and the link shown would then name a code already replaced.
    private var making = false

    init {
        reload()
    }

    /**
     * Loads the avatar and the friend code data again; a load still running is dropped first.
     */
    fun reload() {
        loadJob?.cancel()
        making = false
        loadJob = viewModelScope.launch {
            // combine waits until each of the three flows has emitted once, then re-runs the block
            // whenever any of them emits.
            combine(
                    inviteRepository.isPremiumUser(),
                    inviteRepository.loadUserAvatarUrl(),
                    friendRepository.loadUserPremiumData()
            ) { isPremium, avatarUrlData, premiumData ->
                val friendCode = premiumData.friendCode
                val friendLink = premiumData.friendLink

                // A null or blank value counts as missing.
                val loteCode = !friendCode.isNullOrBlank()
                val loteLink = !friendLink.isNullOrBlank()

                //Both are set
                if (loteCode && loteLink) {
                    making = false

                    // Premium is chosen only when the premium flow says false but the user
                    // settings say premium. Every other case gets Normal.
                    if (!isPremium && friendRepository.userSettings.isPremium()) {
                        Premium(avatarUrlData, premiumData)
                    } else {
                        Normal(avatarUrlData, premiumData)
                    }
                }
                else if (making) {
                    Empty
                }
                //Both are blank
                else if (!loteCode && !loteLink) {
                    making = true
                    // Creation is launched as a child of the collecting coroutine, so it is
                    // cancelled along with viewModelScope. Empty is shown until the inputs emit
                    // again.
                    launch(Dispatchers.IO) { friendRepository.createFriendCodeAndLink() }

                    Empty
                } else {
                    making = true
                    //If code is empty
                    if (!loteCode)
                        launch(Dispatchers.IO) { friendRepository.createFriendCode() }
                    //If link is empty
                    else
                        launch(Dispatchers.IO) { friendRepository.createFriendLink() }

                    Empty
                }
            }.collect {
                uiState.value = it
            }
        }
    }
}
