package events

import base.UiEvent

/**
 * Closes the meal's bottom sheet.
 */
object HideBottomSheet : UiEvent
