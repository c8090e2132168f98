package app.ui

import base.UiEvent

// Opens the comments of a friend's meal.
data class ShowMealCommentsKey(val ownerId: String, val documentPath: String) : UiEvent
