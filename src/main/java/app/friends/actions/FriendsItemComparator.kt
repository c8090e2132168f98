package app.friends.actions

import app.painter.RemoteImagePainter.Item
import app.painter.RemoteImagePainter.ItemEqualityCheck

object FriendsItemComparator : ItemEqualityCheck {
    /**
     * Reports equal for every pair, including a null old item.
     */
    override fun areEqual(oldItem: Item?, newItem: Item): Boolean = true
}
