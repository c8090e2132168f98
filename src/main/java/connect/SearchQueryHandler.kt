/*
 * Forwards each string unchanged to the view model's setInviteCode.
 */
package connect

import com.melmevio.android.ui.connect.ConnectScreenViewModel

class SearchQueryHandler(private val viewModel: ConnectScreenViewModel) : (String) -> Unit {
    override fun invoke(str: String) {
        viewModel.setInviteCode(str)
    }
}
