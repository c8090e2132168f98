/*
 * Logs an analytics call, then, only when the settings state is received, emits an event to finish
 * the current experiment, identified by its challenge and document ids.
 */
package app.settings.jobs

import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun finishCurrentPress(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackLinkOpened()
    when (val data = viewModel.stateOf()) {
        is SettingsReceived -> {
            // The !! throws when no current experiment is set.
            val switchExperiment = data.currentExperiment!!.second.let {
                SwitchExperiment(
                    it.challengeId,
                    it.documentId
                )
            }
            viewModel.sendEvent(SettingsViewModel.ShowFinishCurrentExperiment(switchExperiment))
        }
        else -> {}
    }
}
