package app.ui

import v6.a_2

/**
 * Event carrying the three ids needed to open one comment's replies.
 */
data class ShowMealCommentReplies(val ownerId: String, val entryId: String, val commentId: String): a_2
