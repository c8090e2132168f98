/*
 * Handles picking journaling when an experiment ends. If final thoughts are missing, it returns
 * the experiment through SwitchExperimentChanged and makes no request. Otherwise it saves the
 * current state, sets ClearAction and calls switchExperiment. It then turns the response into a
 * view event and restores the saved state.
 */
package challenge

import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentViewModel
import com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.CloseAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import logging.AppLogger
import base.UiEvent

class OnJournalingSelectedCoroutine(
    val experiment: SwitchExperiment,
    val viewModel: ChallengeSelectorEndExperimentViewModel
) {

    suspend fun run() {

        if (!experiment.isFinalThoughtsFilled) {
            viewModel.sendEvent(ExperimentEndFinalThoughtsViewModel.SwitchExperimentChanged(experiment))
            return
        }

        // Shows the loading state during the request and restores the previous state afterwards
        val viewState = viewModel.currentState()
        viewModel.setState(ClearAction)

        try {
            // Empty sends CloseAction. A Result sends StatelessEventF on success, or
            // OptionalTextEvent carrying its error code on failure.
            when (val response = viewModel.challengeRepository.switchExperiment(experiment)) {
                UserNetworkRequestResponse.Empty -> viewModel.sendViewEvent(CloseAction)
                is UserNetworkRequestResponse.Result -> {
                    val event: UiEvent = if (response.success) {
                        StatelessEventF
                    } else {
                        OptionalTextEvent(response.errorCode)
                    }
                    viewModel.sendViewEvent(event)
                }
            }

        } catch (e: Exception) {
            // A thrown request is only logged, and no view event goes out.
            AppLogger.d(e)
        }
        // This runs after both the try and the catch, bringing back the state read before
        // ClearAction.
        viewModel.setState(viewState)

    }

}
