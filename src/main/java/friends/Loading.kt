/*
 * Fieldless singleton item that removeFriendConfirmed sets during removal.
 */
package friends

object Loading : FriendDetailsItem
