/*
 * Writes the switch value into the active flag of the view model's current UI state. It copies the
 * create or loaded state and stores the copy back in uiState.
 */
package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

class ReminderAddToggleLambda(
    val model: ReminderAddViewModel
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(toggle: Boolean) {
        val value = model.uiState.value
        // Toggling is not implemented for the idle state
        if (value == IdleState) throw NotImplementedError()
        val reminderState: ReminderState
        // Each branch changes only active and keeps every other field; any state other than these
        // two throws.
        if (value is ReminderCreate) {
            reminderState = (value as ReminderCreate).copy(active = toggle)
        } else if (value is ReminderLoaded) {
            reminderState = (value as ReminderLoaded).copy(active = toggle)
        } else throw NoWhenBranchMatchedException()
        model.uiState.value = reminderState
    }
}
