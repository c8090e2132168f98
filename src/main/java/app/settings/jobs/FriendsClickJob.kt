/*
 * Logs an analytics call, then always emits the friend settings event.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun friendsClick(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackInviteAccepted()
    viewModel.sendEvent(SettingsViewModel.FriendSettingsEvent)
}
