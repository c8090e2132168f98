/*
 * Extension functions that route the reminder add screen's callbacks into its view model, each
 * building a small callable and invoking it at once. saveReminder is the suspending save path. It
 * creates or updates through the repository according to screenState, then refreshes alarms and
 * sends Close. timeOf and textOf unwrap a Lazy to its value.
 */
package app.reminders.ui

import app.domain.CreateReminderContinuation
import app.domain.UpdateReminderSuspend
import com.chargemap.compose.numberpicker.AMPMHours
import com.chargemap.compose.numberpicker.Hours
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import common.ReminderAddUiEvent
import java.time.LocalTime

// What the reminder add screen calls on its view model.

fun ReminderAddViewModel.updateUiState(update: ReminderAddScreenState.() -> ReminderAddScreenState) {
    // The lambda runs with the current state as its receiver, and its result replaces
    // uiState.value, so returning this leaves the state as it was.
    uiState.value = uiState.value.update()
}

fun ReminderAddViewModel.onEnabledChanged(enabled: Boolean) = ReminderAddToggleLambda(this)(enabled)

/**
 * The 24-hour picker reports full hours, the 12-hour one hours with AM or PM.
 */
fun ReminderAddViewModel.onTimeChanged(hours: Hours) =
    if (hours is AMPMHours) ReminderAddAmPmTimeLambda(this)(hours) else ReminderAddTimeLambda(this)(hours)

fun ReminderAddViewModel.onTimeChanged(time: LocalTime) = updateTime(time)

fun ReminderAddViewModel.onMessageChanged(message: String) = ErrorMessageHandler(this)(message)

fun ReminderAddViewModel.onSaveClicked(enabled: Boolean, time: LocalTime, message: String) =
    SaveReminderAction(this, lazyOf(enabled), lazyOf(time), lazyOf(message))()

/**
 * Stores a new reminder or updates the loaded one, reschedules the alarms and closes the screen.
 */
internal suspend fun ReminderAddViewModel.saveReminder(enabled: Boolean, time: LocalTime, message: String) {
    when (val state = screenState) {
        is ReminderCreate -> CreateReminderContinuation(repository, state.reminderType, enabled, time, message)()
        is ReminderLoaded -> UpdateReminderSuspend(repository, state.reminderId, enabled, time, message)()
        // IdleState returns before refreshAlarms and Close, so saving while nothing is loaded has
        // no effect.
        IdleState -> return
    }
    repository.refreshAlarms()
    sendEvent(ReminderAddUiEvent.Close)
}

internal fun timeOf(time: Lazy<LocalTime>): LocalTime = time.value

internal fun textOf(text: Lazy<String>): String = text.value
