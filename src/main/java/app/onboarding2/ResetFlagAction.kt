/*
 * Callback that sets the shared visibility state to false on each call.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState

class ResetFlagAction(private val visible: MutableState<Boolean>):()->Unit{
    override fun invoke() {
        visible.value = false
    }

}
