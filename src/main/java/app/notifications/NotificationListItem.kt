package app.notifications

import app.model.Notification

typealias NotificationListItem = NotificationListItemWithItem

data class NotificationListItemWithItem(
    val notification: Notification,
    val isNew: Boolean,
    val entryTypeText: String,
    val timeText: String
) : WithItem {
    /**
     * Any payload value becomes text through toString(). A missing key gives null.
     */
    val userId: String?
        get() = notification.payload["userID"]?.toString()

    val entryId: String?
        get() = notification.payload["entryID"]?.toString()

    /**
     * Null unless both ids are present and non-blank. For example, userID "u1" and entryID "e9"
     * give /entriesByUsers/u1/entries/e9.
     */
    val entryPath: String?
        get() = userId?.takeIf { it.isNotBlank() }?.let { safeUserId ->
            entryId?.takeIf { it.isNotBlank() }?.let { safeEntryId ->
            "/entriesByUsers/$safeUserId/entries/${safeEntryId}"
        }
    }
}
