package events

import base.UiEvent

/**
 * Liking a comment needs premium.
 */
object ReactionNotAllowed : UiEvent
