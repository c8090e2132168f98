/*
 * Handles the switch-experiment button on the add-challenge screen. Without a name it sends only
 * CloseEvent. If final thoughts are unfilled, it sends ShowFinishCurrentExperiment with a copy of
 * the experiment that carries buildChallengeItem's result. Otherwise it sends the same kind of
 * copy through interactor.switchExperiment, with ClearAction set for the duration of the call.
 */
package challenge

import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.ui.challenge.ChallengeAddViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.CloseAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import logging.AppLogger
import base.UiEvent

class OnSwitchExperimentClickedCoroutine(
    val viewModel: ChallengeAddViewModel,
    val experiment: SwitchExperiment
) {
    suspend fun run() {


        if (!viewModel.hasName) {
            viewModel.sendEvent(ChallengeAddViewModel.CloseEvent)
        } else if (!experiment.isFinalThoughtsFilled) {
            viewModel.sendEvent(ChallengeAddViewModel.ShowFinishCurrentExperiment(experiment.copy(
                challengeItem = viewModel.buildChallengeItem())
                )
            )
        } else {
            // Shows the loading state during the request and restores the previous state afterwards
            val previousViewState = viewModel.currentState()
            viewModel.setState(ClearAction)

            try {
                // buildChallengeItem runs again here, so the request uses the current name and
                // fields rather than anything captured earlier. Success sends StatelessEventF,
                // failure sends OptionalTextEvent with its code, and Empty sends CloseAction.
                when (val response = viewModel.interactor.switchExperiment(experiment.copy(challengeItem = viewModel.buildChallengeItem()))) {
                    is UserNetworkRequestResponse.Result -> {
                        val event: UiEvent = if (response.success) {
                            StatelessEventF
                        } else {
                            OptionalTextEvent(response.errorCode)
                        }
                        viewModel.sendViewEvent(event)
                    }
                    UserNetworkRequestResponse.Empty -> {
                        viewModel.sendViewEvent(CloseAction)
                    }
                }
            } catch (e: java.lang.Exception) {
                // An exception is only logged and produces no view event. The previous state is
                // restored on both paths.
                AppLogger.d(e)
            }
            viewModel.setState(previousViewState)
        }

    }
}
