/*
 * Binds one comment to a comment callback, giving a no-argument click action.
 */
package app.mealdetail.compose

import app.model.Comment

internal class FriendClickAction(
    private val onClick: (Comment) -> Unit,
    private val friend: Comment,
) : () -> Unit {
    override fun invoke() {
        onClick(friend)
    }
}
