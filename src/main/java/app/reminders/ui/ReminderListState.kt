package app.reminders.ui

/**
 * State of the reminders list: LoadingState or RemindersLoadedState.
 */
interface ReminderListState
