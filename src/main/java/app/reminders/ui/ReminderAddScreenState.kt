package app.reminders.ui

/**
 * State of the reminder add screen: IdleState until the reminder is loaded or created.
 */
sealed interface ReminderAddScreenState

/**
 * A reminder being edited, new (ReminderCreate) or stored (ReminderLoaded).
 */
sealed interface ReminderUiState : ReminderAddScreenState
