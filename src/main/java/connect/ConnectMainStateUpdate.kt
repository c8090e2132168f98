/*
 * Implements a no-argument click callback that queues a DismissDetails event on the connect view
 * model's state.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel

internal class ConnectMainStateUpdate(
    private val viewModel: ConnectMainViewModel,
) : () -> Unit {
    override fun invoke() {
        // The event is appended to the existing list, so events still pending stay queued ahead of
        // it.
        viewModel.state.value = viewModel.getState()
            .copy(
                events = viewModel.getState().events
                    .plus(ConnectMainViewModel.DismissDetails),
            )
    }
}
