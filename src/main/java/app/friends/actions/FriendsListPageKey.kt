/*
 * Cursor values passed to the friends query; refresh uses the all-null default.
 */
package app.friends.actions

data class FriendsListPageKey(
    val startAfter: Any? = null,
    val endBefore: Any? = null
)
