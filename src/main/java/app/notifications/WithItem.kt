/*
 * Declares the common type of notification list rows, plus a second name for it.
 */
package app.notifications

/**
 * A row of the notifications list: a notification, a section title or the loading spacer.
 */
sealed interface WithItem

typealias NotificationListEntry = WithItem
