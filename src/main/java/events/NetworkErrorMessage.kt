package events

import base.UiEvent

/**
 * A request failed for want of a connection.
 */
object NetworkErrorMessage : UiEvent
