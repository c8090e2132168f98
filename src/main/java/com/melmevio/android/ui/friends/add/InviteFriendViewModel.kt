package com.melmevio.android.ui.friends.add

import androidx.lifecycle.viewModelScope
import domain.FriendsInteractor
import domain.UserInteractor
import app.friends.ui.AvatarState
import kotlinx.coroutines.Dispatchers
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
) : BaseViewModel<AvatarState>(initialState = AvatarState.Empty) {

    data class SendInviteLink(val link: String) : UiEvent
    data class ShowInviteCode(val code: String) : UiEvent

    object ShareInvite : UiEvent
    object CloseInvite : UiEvent

    private val uiState = MutableStateFlow<AvatarState>(AvatarState.Empty)

    val uiStateFlow: StateFlow<AvatarState> = uiState

    init {
        viewModelScope.launch {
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

                    // Premium is chosen only when the premium flow says false but the user
                    // settings say premium. Every other case gets Normal.
                    if (!isPremium && friendRepository.userSettings.isPremium()) {
                        AvatarState.Premium(avatarUrlData, premiumData)
                    } else {
                        AvatarState.Normal(avatarUrlData, premiumData)
                    }
                }
                //Both are blank
                else if (!loteCode && !loteLink) {
                    // Creation is launched as a child of the collecting coroutine, so it is
                    // cancelled along with viewModelScope. Empty is shown until the inputs emit
                    // again.
                    launch(Dispatchers.c) { friendRepository.createFriendCodeAndLink() }

                    AvatarState.Empty
                } else {
                    //If code is empty
                    if (!loteCode)
                        launch(Dispatchers.c) { friendRepository.createFriendCode() }
                    //If link is empty
                    else
                        launch(Dispatchers.c) { friendRepository.createFriendLink() }

                    AvatarState.Empty
                }
            }.collect {
                uiState.value = it
            }
        }
    }
}
