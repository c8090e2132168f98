/*
 * A click action that hides the dialog by setting its visibility state to false.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState

class ResetDialogAction(
    private val dialogVisible: MutableState<Boolean>
) : Function0<Unit> {
  override fun invoke() {
    dialogVisible.value = false
  }
}
