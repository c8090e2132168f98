/*
 * Single stateless ReminderListState value; being an object, every reference is one instance.
 */
package app.reminders.ui

object LoadingState : ReminderListState
