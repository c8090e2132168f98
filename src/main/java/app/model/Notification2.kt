package app.model

/**
 * The stored notification, by the name the data sources give it.
 */
typealias Notification2 = Notification
