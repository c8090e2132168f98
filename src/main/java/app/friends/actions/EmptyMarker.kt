package app.friends.actions

/**
 * Stateless singleton FriendsCallback, so every use refers to the same instance.
 */
object EmptyMarker : FriendsCallback
