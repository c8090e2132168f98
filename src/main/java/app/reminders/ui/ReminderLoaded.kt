/*
 * ReminderState variant for an existing reminder: it has the same fields as ReminderCreate plus
 * reminderId.
 */
package app.reminders.ui

import com.melmevio.shared.firebase.data.ReminderType
import java.time.LocalTime

data class ReminderLoaded(
    val reminderId: String,
    val reminderType: ReminderType,
    val active: Boolean,
    val time: LocalTime,
    val description: String
): ReminderState()
