package connect

import com.melmevio.android.ui.connect.ConnectScreenViewModel
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Starts the friend code reset, then hides the dialog.
 */
class ConnectLaunchAction(
    @JvmField val viewModel: ConnectScreenViewModel,
    @JvmField val visibleState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The reset is handed to execute first; the dialog is hidden only after that call
        // returns.
        viewModel.execute(block = ResetFriendCodeContinuation(viewModel, null))
        ConnectScreen.DialogState.updateState(visibleState, false)
    }
}
