package challenge

import base.UiEvent

/**
 * The user leaves the list to create an experiment of their own.
 */
object CancelSelection : UiEvent
