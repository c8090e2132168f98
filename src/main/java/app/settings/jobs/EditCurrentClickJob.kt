/*
 * Logs an analytics call, then, only when the settings state is received, emits an edit event
 * carrying the current experiment's challenge id; other states emit nothing.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun editCurrentClick(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackLogout()
    when (val data = viewModel.stateOf()) {
        is SettingsReceived -> {
            // The !! throws if no current experiment is set.
            viewModel.sendEvent(
                SettingsViewModel.ShowEditExperiment(
                    data.currentExperiment!!.second.challengeId
                )
            )
        }
        else -> {}
    }
}
