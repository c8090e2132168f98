package com.melmevio.android.ui.reminders

import app.domain.LoadUserReminderContinuation
import app.domain.UserInteractor
import app.reminders.ui.IdleState
import app.reminders.ui.ReminderAddFragmentArgs
import app.reminders.ui.ReminderAddScreenState
import app.reminders.ui.ReminderCreate
import app.reminders.ui.ReminderLoaded
import com.melmevio.shared.firebase.data.Reminder
import com.melmevio.shared.firebase.data.ReminderType
import java.time.LocalTime
import base.BaseViewModel
import y0.t2_2

class ReminderAddViewModel(
    private val repository: UserInteractor,
    crashlytics: fg.d_2
) : BaseViewModel<ReminderAddScreenState>(IdleState) {

    var args: ReminderAddFragmentArgs? = null
    /**
     * Created while args is still null, so its first value is null until the fragment assigns
     * args.
     */
    val argsFlow = yq.s1_2.a(args)

    val uiState = t2_2.E(currentState(), null, 2, null)

    val screenState: ReminderAddScreenState
        get() = uiState.value as ReminderAddScreenState

    init {
        kotlinx.coroutines.a_2.m(h2.m_2.s(this), null, 0, {
            jp.z_2.o(jp.z_2.X(yq.s0_2(argsFlow)) { reminderAddFragmentArgs: ReminderAddFragmentArgs ->
                val reminderId = reminderAddFragmentArgs.reminderId

                // A reminder id takes priority: typeToCreate is only read when no id is given.
                // With neither, the state falls back to IdleState.
                val reminderState = if (reminderId != null) {
                    val continuation = kotlinx.coroutines.a_2.s(u6.a_2.a, LoadUserReminderContinuation(repository, reminderId, null))
                    val reminder = jp.z_2.F(continuation) as Reminder
                    ReminderLoaded(reminder.id, reminder.type, reminder.active, reminder.time, reminder.description)
                } else null

                reminderState ?: reminderAddFragmentArgs.typeToCreate?.let { reminderType: ReminderType ->
                    val initialTime = when (reminderType) {
                        // A Timer starts at the current clock time; an Interval starts at 00:30.
                        ReminderType.Timer -> LocalTime.now()
                        ReminderType.Interval -> LocalTime.of(0, 30)
                    }
                    // New reminders start active with an empty description.
                    ReminderCreate(reminderType, true, initialTime, "")
                }
            }) { reminderState ->
                uiState.value = reminderState ?: IdleState
            }
        }, 3, null)
    }

    fun updateTime(time: LocalTime) {
        val reminderState = screenState
        if (reminderState == IdleState) TODO()
        // Only the time changes; every other field is kept by copy.
        uiState.value = when (reminderState) {
            is ReminderCreate -> reminderState.copy(time = time)
            is ReminderLoaded -> reminderState.copy(time = time)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
