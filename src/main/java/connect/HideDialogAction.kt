/*
 * Returns an action passing the state and false to ConnectScreenLambda.updateState.
 */
package connect

import androidx.compose.runtime.MutableState

internal fun HideDialogAction(state: MutableState<Boolean>): Function0<Unit> = {
    ConnectScreenLambda.updateState(state, false)
}
