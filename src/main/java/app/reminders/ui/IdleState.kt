/*
 * Single stateless ReminderAddScreenState value; being an object, every reference is one instance.
 */
package app.reminders.ui

object IdleState : ReminderAddScreenState
