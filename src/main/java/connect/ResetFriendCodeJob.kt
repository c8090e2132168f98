/*
 * Wraps the view model's friend code reset as a suspend function of a coroutine scope. Invoking it
 * passes nothing on and just awaits resetFriendCodeContinuation.
 */
package connect

import com.melmevio.android.ui.connect.ConnectScreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The friend code reset as a block for execute.
 */
class ResetFriendCodeContinuation(
    private val viewModel: ConnectScreenViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetFriendCodeContinuation()
}
