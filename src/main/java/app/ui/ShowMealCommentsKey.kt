/*
 * A data class, so two keys with the same owner and the same path are equal.
 */
package app.ui

import base.UiEvent

// Opens the comments of a friend's meal; the meal detail screen reads the same two values as
// userId and entryDocumentPath.
data class ShowMealCommentsKey(val ownerId: String, val documentPath: String) : UiEvent {
    val userId get() = ownerId
    val entryDocumentPath get() = documentPath
}
