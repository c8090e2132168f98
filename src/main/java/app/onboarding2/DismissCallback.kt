/*
 * Closes a dialog by clearing its shown flag first, then runs the dismiss action.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState

class DismissCallback(
    private val showDialog: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onDismiss()
    }
}
