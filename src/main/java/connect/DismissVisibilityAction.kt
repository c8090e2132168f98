/*
 * A no-argument action that sets the held visibility state to false through
 * ConnectScreen.DialogState.updateState, with no reset beforehand.
 */
package connect

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DismissVisibilityAction(
    @JvmField val visibleState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ConnectScreen.DialogState.updateState(visibleState, false)
    }
}
