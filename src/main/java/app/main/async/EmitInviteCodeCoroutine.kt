/*
 * Pushes an invite code into the view model's deeplink stream as an InviteFriend deeplink, without
 * suspending.
 */
package app.main.async

import com.melmevio.android.data.firebase.InviteFriend
import logging.AppLogger

class EmitInviteCodeCoroutine(
    private val viewModel: MainSharedViewModel,
    private val inviteCode: String,
) {
    operator fun invoke() {
        // tryEmit does not wait for collectors; its outcome is only logged.
        val tryDeeplinkEvent = viewModel.deeplinkChannel.tryEmit(InviteFriend(inviteCode))
        AppLogger.i("deepLinks.tryEmit(InviteFriend(inviteCode)): $tryDeeplinkEvent")
    }
}
