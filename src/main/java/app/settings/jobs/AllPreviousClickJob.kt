/*
 * Logs an analytics call, then emits the all-previous-experiments event without reading any state.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun allPreviousClick(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackPurchaseStart()
    viewModel.sendEvent(SettingsViewModel.AllPreviousExperimentsEvent)
}
