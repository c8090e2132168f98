/*
 * Logs an analytics call, then, only when the settings state is received, emits an event showing
 * all available experiments for the current experiment's challenge and document ids.
 */
package app.settings.jobs

import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun allAvailablePress(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackAccountDelete()
    when (val data = viewModel.stateOf()) {
        is SettingsReceived -> {
            // The !! throws if no current experiment is set; only the pair's second value is read.
            val switchExperiment = data.currentExperiment!!.second.let {
                SwitchExperiment(
                    it.challengeId,
                    it.documentId
                )
            }
            viewModel.sendEvent(SettingsViewModel.ShowAllAvailableExperiment(switchExperiment))
        }
        else -> {}
    }
}
