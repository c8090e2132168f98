/*
 * Groups three notification flags, an unread message count and meta, premium and settings records.
 */
package app.model

data class User(
    val isNotificationsSystemEnabled: Boolean,
    val isNotificationsProgressEnabled: Boolean,
    val isNotificationsFriendsEnabled: Boolean,
    val meta: UserMeta,
    val premiumData: UserPremiumData,
    val settings: UserSettings,
    val unReadMessages: Int,
)
