/*
 * Sealed ReminderUiState; ReminderCreate and ReminderLoaded extend it, so a when over it can be
 * exhaustive.
 */
package app.reminders.ui

sealed class ReminderState : ReminderUiState
