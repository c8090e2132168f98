/*
 * Saves an experiment's final thoughts. It copies switchExperiment with the notes and the filled
 * flag set. When a challenge item is present, SavingState shows while the repository call runs,
 * the outcome event is emitted, and then the earlier state returns.
 */
package app.experiment

import com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse

import app.ui.CloseAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF

import timber.log.Timber

suspend fun ExperimentEndFinalThoughtsViewModel.saveExperiment(finalThoughts: String) {
    // Blank text stores null notes. With no switchExperiment the function returns without doing
    // anything.
    val experiment = switchExperiment?.copy(
        notes = if (finalThoughts.isNotBlank()) finalThoughts else null,
        isFinalThoughtsFilled = true
    ) ?: return

    // The copy always sets isFinalThoughtsFilled to true, so this branch depends only on
    // challengeItem being present.
    if (experiment.isFinalThoughtsFilled && experiment.challengeItem != null) {
        // The current state is taken before SavingState is set so that it can be put back
        // afterwards.
        val currentState = this.currentState()
        setState(SavingState)

        try {
            // call to network data repository
            val event = when (val result = repository.switchExperiment(experiment)) {
                is UserNetworkRequestResponse.Result ->
                    if (result.success)
                        StatelessEventF
                    else
                        OptionalTextEvent(result.errorCode)

                // An empty response closes the screen rather than reporting an error.
                UserNetworkRequestResponse.Empty -> CloseAction
            }

            emit(event)
        } catch (exception: Exception) {
            // A thrown exception is only logged; no event is emitted, but the state is still
            // restored below.
            Timber.d(exception)
        }

        setState(currentState)
    } else {
        // Without a challenge item, nothing is saved; the updated experiment is sent as an event
        // instead.
        sendEvent(ExperimentEndFinalThoughtsViewModel.SwitchExperimentChanged(experiment))
    }

}
