/*
 * When the current state is SettingsReceived, builds a SwitchExperiment from the current
 * experiment's challenge and document ids and sends it in a ShowTryExperiment event.
 */
package app.settings.jobs

import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun SettingsViewModel.OnTryExperimentPressed() {
        analyticsManager.trackFeedLoad()
        // Any other state returns here, after the analytics call above has already run.
        val settings = (currentState as? SettingsReceived) ?: return
        val experiment = settings.currentExperiment
        val switchExperiment = SwitchExperiment(
            currentExperimentId = experiment!!.second.challengeId,
            currentUserDataOfChallengeDocumentId = experiment.second.documentId,
        )
        sendEvent(SettingsViewModel.ShowTryExperiment(switchExperiment))
    }
