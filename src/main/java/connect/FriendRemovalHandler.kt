/*
 * Forwards each int unchanged to the view model as the selected step.
 */
package connect

import com.melmevio.android.ui.connect.ConnectScreenViewModel

class FriendRemovalHandler(private val viewModel: ConnectScreenViewModel) : (Int) -> Unit {
    override fun invoke(step: Int) {
        viewModel.setSelectedStep(step)
    }
}
