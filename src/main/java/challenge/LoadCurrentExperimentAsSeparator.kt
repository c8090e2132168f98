/*
 * Binds one experiment id so invoking the object yields its separator stream.
 */
package challenge

import app.model.ExperimentSeparator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Transforms [ChallengeInteractor.loadCurrentExperiment] to [ExperimentSeparator]. */
class LoadCurrentExperimentAsSeparator(
  private val interactor: ChallengeInteractor,
  private val experimentId: String,
) {
  /**
   * Each value from the current-experiment flow is converted by the interactor's mapper as it is
   * collected.
   */
  suspend operator fun invoke(): Flow<ExperimentSeparator> =
    interactor.loadCurrentExperiment(experimentId).map(interactor.experimentMapper::toExperimentSeparator)
}
