/*
 * Saves non-blank text as the lifestyle goal and sends Initial; blank text does nothing.
 */
package app.experiment

import com.melmevio.android.ui.experiment.ExperimentDetailsViewModel

suspend fun ExperimentDetailsViewModel.onDoneClicked(text: String) {
    if (!text.isBlank()) {
        userRepository.updateLifeStyleGoal(text)
        sendEvent(ExperimentDetailsViewModel.Initial)
    }
}
