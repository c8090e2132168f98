/*
 * Picks comment path segments by user type: the single segment "friends" for the current user, or
 * userId and friendId for the other types.
 */
package app.comment.data


fun commentPaths(
    source: UserType,
    userId: String,
    friendId: String
) =
    when (source) {
        UserType.CurrentUser -> {
            listOf("friends")
        }

        UserType.OtherFriend -> listOf(userId, friendId)

        UserType.NonFriend -> listOf(userId, friendId)
    }
