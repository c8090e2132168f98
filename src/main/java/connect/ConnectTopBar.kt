/*
 * Supplies the connect screen's top-bar slots from the main view state. ConnectTopBarActions
 * returns a RowScope lambda that calls the private ConnectTopBar with the state and view model it
 * captured, so the buttons reflect whatever state the caller passed in. The title slot is a shared
 * lambda held in ConnectComposableSingletons.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
private fun ConnectTopBar(
    state: ConnectMainViewState,
    viewModel: ConnectMainViewModel,
) {
    // Both buttons appear only when the user has at least one connection, and an empty list leaves
    // the bar with no actions.
    if (state.connections.isNotEmpty()) {
        IconButton(
            onClick = ConnectMainResetAction(viewModel),
            content = ConnectComposables.addFriendIconLambda,
        )

        // Tapping messages queues DismissDetails through ConnectMainStateUpdate.
        IconButton(
            onClick = ConnectMainStateUpdate(viewModel),
            content = {
                ConnectMessagesIcon(state)
            },
        )
    }
}

/**
 * The connect screen's top bar actions: add a connection and the messages with their unread badge.
 */
internal fun ConnectTopBarActions(
    state: ConnectMainViewState,
    viewModel: ConnectMainViewModel,
): @Composable RowScope.() -> Unit = { ConnectTopBar(state, viewModel) }

/**
 * The top bar's title slot stays empty: the screen's title heads the content below it.
 */
internal object ConnectComposableSingletons {
    val topBarTitle: @Composable () -> Unit = ConnectComposables.`lambda-1`
}
