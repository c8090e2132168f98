/*
 * A UI event carrying a user id and an entry document path.
 */
package app.ui

import base.UiEvent

data class ShowMealComments(val userId: String, val entryDocumentPath: String): UiEvent
