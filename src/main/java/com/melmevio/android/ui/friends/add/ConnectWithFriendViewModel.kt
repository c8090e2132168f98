package com.melmevio.android.ui.friends.add

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import base.UiEventWithData
import com.melmevio.shared.firebase.data.FriendAccessCode
import data.FriendsRepository
import domain.FriendsInteractor
import app.friends.ui.ConnectViewState
import app.friends.ui.ConnectWithFriendFragmentArgs

class ConnectWithFriendViewModel(
  private val repository: FriendsInteractor,
  private val friendRepository: FriendsRepository,
  private val analyticsManager: AnalyticsTracker,
  savedStateHandle: SavedStateHandle,
) :
  BaseViewModel<ConnectViewState>(ConnectViewState.Ready) {

  var accessCode: FriendAccessCode? = null

  val args = ConnectWithFriendFragmentArgs.fromSavedStateHandle(savedStateHandle)

  init {
    args.accessCode?.let { emit(ConnectViewState.AccessCodeLoaded(it)) }
    // Opened from an invite link: resolve the access code from the invite code
    args.inviteCode?.let { inviteCode ->
      launch {
        // accessCode is assigned before the emit, so it is already set once the loaded state
        // enables the add button.
        val loadedCode = repository.getAccessCode(inviteCode)
        accessCode = loadedCode
        emit(ConnectViewState.AccessCodeLoaded(loadedCode))
      }
    }
  }

  data class FriendAdded(val accessCode: FriendAccessCode) : UiEventWithData

}
