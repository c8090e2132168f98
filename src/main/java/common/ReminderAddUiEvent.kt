package common

import base.UiEvent

/**
 * Events of the reminder add screen.
 */
sealed class ReminderAddUiEvent : UiEvent {
    /** The reminder was saved or deleted; the screen closes. */
    object Close : ReminderAddUiEvent()
}
