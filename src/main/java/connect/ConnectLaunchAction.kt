package connect

import com.melmevio.android.ui.connect.ConnectScreenViewModel
import f1.w0_2
import kotlin.jvm.internal.Lambda

/**
 * Starts the friend code reset, then hides the dialog.
 */
class ConnectLaunchAction(
    @JvmField val viewModel: ConnectScreenViewModel,
    @JvmField val visibleState: w0_2<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The reset is handed to v6.d_2.b first; the dialog is hidden only after that call
        // returns.
        v6.d_2.b(viewModel, false, ResetFriendCodeContinuation(viewModel, null), 1, null)
        ConnectScreen.DialogState.updateState(visibleState, false)
    }
}
