/*
 * Holds the friend-code screen state, starting as Dismissed, and declares the three Event2 results
 * that the fragment turns into navigation to the connect screen or a snackbar.
 */
package com.melmevio.android.ui.friends.add

import base.BaseViewModel
import base.UiEventWithData
import com.melmevio.shared.firebase.data.FriendAccessCode
import domain.FriendsInteractor
import app.friends.ui.Dismissed
import app.friends.ui.FriendCodeState
import javax.inject.Inject

class EnterFriendCodeViewModel @Inject constructor(
    val repository: FriendsInteractor,
) : BaseViewModel<FriendCodeState>(Dismissed) {

    sealed interface Event2 : UiEventWithData

    data class AccessCodeFound(
        val friendAccessCode: FriendAccessCode
    ) : Event2

    object OwnCodeEntered : Event2

    object UnknownCode : Event2
}
