/*
 * Resolves a typed friend code to an access code and answers with one event: AccessCodeFound,
 * OwnCodeEntered, UnknownCode, or CloseAction when the lookup throws.
 */
package app.friends.ui

import com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel
import com.melmevio.shared.firebase.data.FriendAccessCode
import app.ui.CloseAction

suspend fun EnterFriendCodeViewModel.onOkClicked(inputCode: String) {
    val result =
        runCatching {
            // Drops the character at index 4 before the lookup
            repository.getAccessCodeByFriendCode(inputCode.removeRange(4..4).toString())
        }

    if (result.isSuccess) {
        val accessCode: FriendAccessCode? = result.getOrNull()

        if (accessCode != null) {
            if (accessCode.isUserIdIsFriend) {
                sendEvent(EnterFriendCodeViewModel.AccessCodeFound(accessCode))
            } else {
                sendEvent(EnterFriendCodeViewModel.OwnCodeEntered)
            }
        } else {
            sendEvent(EnterFriendCodeViewModel.UnknownCode)
        }
    } else {
        sendEvent(CloseAction)
    }
}
