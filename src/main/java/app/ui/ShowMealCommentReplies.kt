package app.ui

import base.UiEvent

/**
 * Event carrying the three ids needed to open one comment's replies.
 */
data class ShowMealCommentReplies(val ownerId: String, val entryId: String, val commentId: String): UiEvent

/** The name the comment screens post and match it under. */
typealias CommentRepliesKey = ShowMealCommentReplies
