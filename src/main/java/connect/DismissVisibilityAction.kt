package connect

import f1.w0_2
import kotlin.jvm.internal.Lambda

/**
 * Closes the dialog by writing false into the shared visibility state.
 */
class DismissVisibilityAction(
    @JvmField val visibleState: w0_2<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ConnectScreen.DialogState.updateState(visibleState, false)
    }
}
