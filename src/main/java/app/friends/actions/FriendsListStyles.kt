/*
 * Declares an empty class whose only content is an empty companion object.
 */
package app.friends.actions

class FriendsListStyles {
    companion object
}
