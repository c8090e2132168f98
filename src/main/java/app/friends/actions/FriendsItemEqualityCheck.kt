package app.friends.actions

import app.painter.RemoteImagePainter.Item
import app.painter.RemoteImagePainter.ItemEqualityCheck

object FriendsItemEqualityCheck : ItemEqualityCheck {
    /**
     * Reports equal for every pair, including a null old item.
     */
    override fun areEqual(oldItem: Item?, newItem: Item): Boolean = true
}
