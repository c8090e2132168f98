package app.comment.data

// Whose comments a path is built for.
enum class UserType { CurrentUser, OtherFriend, NonFriend }
