/*
 * Forwards each chosen tab index unchanged to the view model's setSelectedTab.
 */
package connect

import com.melmevio.android.ui.connect.ConnectScreenViewModel

class FriendIndexHandler(private val viewModel: ConnectScreenViewModel) : (Int) -> Unit {
    override fun invoke(int: Int) {
        viewModel.setSelectedTab(int)
    }
}
