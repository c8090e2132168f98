/*
 * Loads an experiment by id and stops after the first emitted Challenge, handing that value to
 * LoadExperimentCollector.
 */
package challenge

import com.melmevio.android.ui.challenge.ChallengeAddViewModel
import kotlinx.coroutines.flow.take

suspend fun loadExperiment(model: ChallengeAddViewModel, experimentId: String) {
    model.interactor.loadExperimentById(experimentId)
        .take(1)
            .collect(LoadExperimentCollector(model))
}
