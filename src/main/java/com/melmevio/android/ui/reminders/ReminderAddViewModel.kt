/*
 * Holds the state of the add/edit reminder screen in a Compose state that starts from the base
 * class's current state. When argsFlow receives non-null arguments, the init coroutine turns them
 * into ReminderLoaded if a reminderId is given, or into a ReminderCreate template for typeToCreate
 * otherwise. If neither is given, the state falls back to IdleState. updateTime replaces the
 * current state with a copy that carries the new time.
 */
package com.melmevio.android.ui.reminders

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.domain.loadUserReminder
import app.domain.UserInteractor
import app.reminders.ui.IdleState
import app.reminders.ui.ReminderAddFragmentArgs
import app.reminders.ui.ReminderAddScreenState
import app.reminders.ui.ReminderCreate
import app.reminders.ui.ReminderLoaded
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melmevio.shared.firebase.data.Reminder
import com.melmevio.shared.firebase.data.ReminderType
import java.time.LocalTime
import base.BaseViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderAddViewModel(
    val repository: UserInteractor,
    crashlytics: FirebaseCrashlytics
) : BaseViewModel<ReminderAddScreenState>(IdleState) {

    var args: ReminderAddFragmentArgs? = null
    /**
     * This starts as null because args is null at construction, so nothing loads until the
     * fragment assigns argsFlow.value.
     */
    val argsFlow = MutableStateFlow(args)

    val uiState = mutableStateOf(currentState())

    val screenState: ReminderAddScreenState
        get() = uiState.value as ReminderAddScreenState

    init {
        viewModelScope.launch {
            // filterNotNull skips the initial null. Each arguments value that follows is mapped in
            // turn, and the resulting state is written to uiState.
            argsFlow.filterNotNull().map { reminderAddFragmentArgs: ReminderAddFragmentArgs ->
                val reminderId = reminderAddFragmentArgs.reminderId

                val reminderState = if (reminderId != null) {
                    // The repository call runs on the io dispatcher, and first() suspends until it
                    // yields its first item.
                    val continuation = withContext(DispatcherProvider.io) { repository.loadUserReminder(reminderId) }
                    val reminder = continuation.first() as Reminder
                    ReminderLoaded(reminder.id, reminder.type, reminder.active, reminder.time, reminder.description)
                } else null

                // A reminderId takes priority over typeToCreate. For example, arguments of (null,
                // Timer) create a template, while (id, null) load the stored reminder.
                reminderState ?: reminderAddFragmentArgs.typeToCreate?.let { reminderType: ReminderType ->
                    val initialTime = when (reminderType) {
                        // A Timer starts at the current time of day, and an Interval starts at
                        // 0:30.
                        ReminderType.Timer -> LocalTime.now()
                        ReminderType.Interval -> LocalTime.of(0, 30)
                    }
                    ReminderCreate(reminderType, true, initialTime, "")
                }
            }.collect { reminderState ->
                uiState.value = reminderState ?: IdleState
            }
        }
    }

    fun updateTime(time: LocalTime) {
        val reminderState = screenState
        if (reminderState == IdleState) TODO()
        // copy keeps every other field and changes only the time. Assigning uiState.value lets
        // Compose readers recompose with the new state.
        uiState.value = when (reminderState) {
            is ReminderCreate -> reminderState.copy(time = time)
            is ReminderLoaded -> reminderState.copy(time = time)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
