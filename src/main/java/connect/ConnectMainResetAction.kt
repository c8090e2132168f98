/*
 * Returns an action that appends ClearSelection to the main screen's events, leaving the other
 * state fields unchanged.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel

internal fun ConnectMainResetAction(viewModel: ConnectMainViewModel): Function0<Unit> = {
    val state = viewModel.state.value.copy(
        events = viewModel.state.value.events + ConnectMainViewModel.ClearSelection
    )
    viewModel.state.value = state
}
