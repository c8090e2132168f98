/*
 * Implements a callback that stores a tapped tab index as selectedTabIndex in the view model state
 * and copies every other field unchanged.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel

internal class SelectTabHandler(
    private val viewModel: ConnectMainViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.state.value = viewModel.currentState().copy(selectedTabIndex = index)
    }
}
