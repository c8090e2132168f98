/*
 * ReminderState variant that holds a reminder's type, active flag, time of day and description,
 * but no id.
 */
package app.reminders.ui

import com.melmevio.shared.firebase.data.ReminderType
import java.time.LocalTime

data class ReminderCreate(
    val reminderType: ReminderType,
    val active: Boolean,
    val time: LocalTime,
    val description: String
): ReminderState()
