/*
 * Looks up the typed code, uppercased with the root locale, through the repository and emits
 * exactly one event: navigation when the returned code's isUserIdIsFriend is true, or a toast for
 * the user's own code, no match, or a thrown error.
 */
package connect

import com.melmevio.android.R
import com.melmevio.android.ui.connect.ConnectScreenViewModel
import com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel
import java.util.Locale

internal suspend fun addConnectionClicked(model: ConnectScreenViewModel) {
    // Any exception from the lookup is caught here and reported as the network-error toast below.
    val result = kotlin.runCatching {
        model.repository.getAccessCodeByFriendCode(model.state.value.codeEntered.uppercase(Locale.ROOT))
    }
    if (result.isSuccess) {
        val code = result.getOrNull()
        if (code != null) {
            // A false flag means the user entered their own code.
            if (code.isUserIdIsFriend) {
                model.navigationEvents
                    .trySend(EnterFriendCodeViewModel.AccessCodeFound(code))
            } else {
                model.toastEvents.trySend(
                    model.resources.getString(R.string.entered_own_code)
                )
            }
        } else {
            model.toastEvents.trySend(
                model.resources.getString(R.string.nobody_belongs_to_this_code)
            )
        }
    }
    if (result.isFailure) {
        model.toastEvents.trySend(
            model.resources.getString(R.string.error_network)
        )
    }
}
