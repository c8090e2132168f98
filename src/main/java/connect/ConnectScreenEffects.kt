/*
 * Starts two coroutines in the given scope that pass view-model channel events to the UI: messages
 * become snackbars, and access-code navigation events open the add-friends flow with the found
 * code. Each call launches two more collectors.
 */
package connect

import androidx.compose.material.ScaffoldState
import com.melmevio.android.ui.connect.ConnectScreenViewModel
import com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel
import com.melmevio.shared.firebase.data.FriendAccessCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

fun ConnectScreenEffects(
    coroutineScope: CoroutineScope,
    viewModel: ConnectScreenViewModel,
    scaffoldState: ScaffoldState,
    onNavigateToAddFriendsWithCode: (FriendAccessCode?) -> Unit
) {
    coroutineScope.launch {
        // collectLatest cancels a snackbar still showing when the next message arrives, since
        // showSnackbar suspends until it is dismissed.
        viewModel.toastEvents
            .receiveAsFlow()
            .collectLatest { message ->
                scaffoldState.snackbarHostState.showSnackbar(message)
            }
    }

    coroutineScope.launch {
        viewModel.navigationEvents.receiveAsFlow().collectLatest { event ->
            if (event is EnterFriendCodeViewModel.AccessCodeFound) {
                onNavigateToAddFriendsWithCode(event.accessCode)
            }
        }
    }
}

/** The found code, under the name the effects read it by. */
private val EnterFriendCodeViewModel.AccessCodeFound.accessCode: FriendAccessCode
    get() = friendAccessCode
