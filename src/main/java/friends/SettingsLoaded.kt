/*
 * SettingsState carrying a FriendNotification; data-class equality compares that value.
 */
package friends

import app.model.FriendNotification

data class SettingsLoaded(
        val notifications: FriendNotification
) : SettingsState
