package connect

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
private fun ConnectTopBar(
    state: ConnectMainViewState,
    viewModel: ConnectMainViewModel,
) {
    if (state.connections.isNotEmpty()) {
        IconButton(
            onClick = ConnectMainResetAction(viewModel),
            content = ConnectComposables.addFriendIconLambda,
        )

        IconButton(
            onClick = ConnectMainStateUpdate(viewModel),
            content = {
                ConnectMessagesIcon(state)
            },
        )
    }
}
