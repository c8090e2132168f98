package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel

/**
 * Queues ClearSelection after existing events instead of changing selection state directly.
 */
internal fun ConnectMainResetAction(viewModel: ConnectMainViewModel): Function0<Unit> = {
    val state = viewModel.state.copy(
        events = viewModel.state.events + ConnectMainViewModel.ClearSelection
    )
    viewModel.mutableState.value = state
}
