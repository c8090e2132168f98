/*
 * Declares a stateless singleton implementing FriendsCallback with no body of its own.
 */
package app.friends.actions

object FriendsDefaultCallback : FriendsCallback
