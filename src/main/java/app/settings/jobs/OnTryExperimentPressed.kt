package app.settings.jobs

import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.ui.settings.SettingsViewModel

/**
 * Reads state when pressed, so it acts on the settings loaded at that moment.
 */
suspend fun SettingsViewModel.OnTryExperimentPressed() {
        analyticsManager.trackFeedLoad()
        // Does nothing until settings have loaded as SettingsReceived.
        val settings = (state() as? SettingsReceived) ?: return
        val experiment = settings.currentExperiment
        // currentExperiment must be set by now; if it is null, the !! throws.
        val switchExperiment = SwitchExperiment(
            challengeId = experiment!!.second.challengeId,
            userChallengeId = experiment.second.documentId,
            isNewExperiment = true,
        )
        sendEvent(SettingsViewModel.ShowTryExperiment(switchExperiment))
    }
