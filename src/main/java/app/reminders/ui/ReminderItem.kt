/*
 * Data for one row of the reminders list; ReminderItemClick passes its itemId to
 * NavigateToEditReminder.
 */
package app.reminders.ui

data class ReminderItem(
    val title: String,
    val subTitle: String,
    val enabled: Boolean,
    val itemId: String
)
