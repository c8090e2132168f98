/*
 * Lets the friends screen send the settings subscription-idle event.
 */
package app.friends.actions

import com.melmevio.android.ui.friends.FriendsViewModel
import com.melmevio.android.ui.settings.SettingsViewModel

fun OnSignUpClickedAction(model: FriendsViewModel) {
    model.sendEvent(SettingsViewModel.ShowSubscriptionIdle)
}
