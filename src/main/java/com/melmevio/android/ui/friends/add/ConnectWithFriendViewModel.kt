package com.melmevio.android.ui.friends.add

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import base.UiEventWithData
import com.melmevio.shared.firebase.data.FriendAccessCode
import data.FriendsRepository
import domain.FriendsInteractor
import app.friends.ui.AccessCodeLoaded
import app.friends.ui.ConnectViewState
import app.friends.ui.Ready
import app.friends.ui.ConnectWithFriendFragmentArgs

class ConnectWithFriendViewModel(
  val repository: FriendsInteractor,
  val friendRepository: FriendsRepository,
  val analyticsManager: AnalyticsTracker,
  savedStateHandle: SavedStateHandle,
) :
  BaseViewModel<ConnectViewState>(Ready) {

  var accessCode: FriendAccessCode? = null

  val args = ConnectWithFriendFragmentArgs.fromSavedStateHandle(savedStateHandle)

  init {
    args.accessCode?.let { setState(AccessCodeLoaded(it)) }
    // Opened from an invite link: resolve the access code from the invite code
    args.inviteCode?.let { inviteCode ->
      launch {
        // accessCode is assigned before the state is set, so it is already set once the loaded state
        // enables the add button.
        // An unknown invite code leaves the screen as it is.
        val loadedCode = repository.getAccessCodeByFriendCode(inviteCode) ?: return@launch
        accessCode = loadedCode
        setState(AccessCodeLoaded(loadedCode))
      }
    }
  }

  data class FriendAdded(val accessCode: FriendAccessCode) : UiEventWithData

}
