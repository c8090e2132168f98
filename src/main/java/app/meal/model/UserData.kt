/*
 * Holds a user's display name and an optional avatar URL.
 */
package app.meal.model

data class UserData(
    val name: String,
    val avatarUrl: String?
)
