/*
 * Both objects show or hide a dialog by writing one Boolean into a MutableState that the caller
 * owns. Any composable that reads that state recomposes when the value changes.
 */
package connect

import androidx.compose.runtime.MutableState

/**
 * The reset friend code dialog of the connect screens.
 */
object ConnectScreen {
    object DialogState {
        /** Shows the dialog when value is true and hides it when false. */
        fun updateState(visibleState: MutableState<Boolean>, value: Boolean) {
            visibleState.value = value
        }
    }
}

object ConnectScreenLambda {
    /** Shows the dialog when value is true and hides it when false. */
    fun updateState(visibleState: MutableState<Boolean>, value: Boolean) {
        visibleState.value = value
    }
}
