/*
 * Marks notifications as seen by having the user repository update its last-seen mark on release,
 * and maps the loader's row name onto NotificationListItemWithItem.
 */
package app.domain

import app.data.user.UserRepository
import app.model.Notification
import app.notifications.NotificationListItemWithItem

/**
 * The notifications list as shown; release marks it as seen.
 */
class NotificationStore(private val userDataSource: UserRepository) {
    fun release() = userDataSource.updateLastSeen()
}

// A row of the notifications list, under the loader's names.
internal fun NotificationListItem(notification: Notification, isNew: Boolean, category: String, timeAgo: String) =
    NotificationListItemWithItem(notification, isNew, category, timeAgo)
