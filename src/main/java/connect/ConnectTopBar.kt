package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel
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
            content = ConnectComposables.`lambda-2`,
        )

        IconButton(
            onClick = ConnectMainStateUpdate(viewModel),
            content = {
                ConnectMessagesIcon(state)
            },
        )
    }
}
