/*
 * Sends a friend request for the loaded access code, holding Loading during the call and restoring
 * the prior state afterward; the outcome is reported as an event.
 */
package app.friends.ui

import app.ui.CloseAction
import app.ui.StringEvent
import com.melmevio.android.ui.friends.add.ConnectWithFriendViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.UserType

suspend fun ConnectWithFriendViewModel.onAddFriendClicked() {
    val currentState = state.value

    setState(Loading)

    val accessCode = accessCode

    // With no access code loaded yet, the earlier state is put back and no request is sent.
    if (accessCode == null) {

        setState(currentState)

        return
    }

    // Coach and Org accounts are added with the "coach" level; every other type gets "level3".
    val connectionLevelString =
        when (accessCode.type) {
            UserType.Coach, UserType.Org -> "coach"
            else -> "level3"
        }
    val response = repository.addFriend(accessCode.code, connectionLevelString)

    when (response) {
        // An Empty response sends CloseAction without tracking analytics.
        UserNetworkRequestResponse.Empty -> {
            sendEvent(CloseAction)
        }

        is UserNetworkRequestResponse.Result -> {
            if (response.success) {
                analyticsManager.trackFriendAdded()

                sendEvent(ConnectWithFriendViewModel.FriendAdded(accessCode))
            } else {
                sendEvent(StringEvent(friendRepository.toErrorMessage(response.errorCode)))
            }
        }
    }

    setState(currentState)
}
