/*
 * Looks up an access code from an invite code, showing Loading meanwhile; on success it stores the
 * code on the view model and moves to AccessCodeLoaded.
 */
package app.friends.ui

import com.melmevio.android.ui.friends.add.ConnectWithFriendViewModel
import com.melmevio.shared.firebase.data.FriendAccessCode

suspend fun ConnectWithFriendViewModel.loadInviteCodeFromArgs(inviteCode: String) {
    // Captured before Loading so a failed lookup can put it back.
    val currentState = state.value

    setState(Loading)

    val result = runCatching {
        repository.getAccessCodeByFriendCode(inviteCode)
    }

    if (result.isFailure) {
        setState(currentState)
    }

    result.getOrNull()
        ?.let { accessCode ->
            this.accessCode = accessCode

            setState(AccessCodeLoaded(accessCode))
        }
}
