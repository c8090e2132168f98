/*
 * Logs an analytics call, then always emits the favorites event without reading state.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun favoritesPress(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackEntryDeleted()
    viewModel.sendEvent(SettingsViewModel.FavoritesEvent)
}
