/*
 * Saves edits to a custom challenge. It sets ClearAction, then runs updateCustomExperiment on
 * DispatcherProvider.dispatcher with the view model's current name, description and image.
 * Afterwards it restores the prior state.
 */
package challenge

import com.melmevio.android.ui.challenge.ChallengeAddViewModel
import dispatchers.DispatcherProvider
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import kotlinx.coroutines.withContext
import logging.AppLogger

class OnUpdateChallengeClickedCoroutine(
    val viewModel: ChallengeAddViewModel,
    val challengeId: String
) {
    suspend fun run() {
        var previousViewState = viewModel.currentState()
        viewModel.setState(ClearAction)

        try {
            withContext(DispatcherProvider.dispatcher) {
                viewModel.interactor.updateCustomExperiment(
                    challengeId = challengeId,
                    challengeName = viewModel.challengeName,
                    challengeDescription = viewModel.challengeDescription,
                    imageUri = viewModel.imageUri)
            }
            // This is sent only if the update returns without throwing. A failure logs the error
            // and sends an OptionalTextEvent with no arguments instead, and both paths then
            // restore the state.
            viewModel.sendEvent(StatelessEventF)
        } catch (e: Exception) {
            AppLogger.d(e)
            viewModel.sendViewEvent(OptionalTextEvent())
        }

        viewModel.setState(previousViewState)
    }
}
