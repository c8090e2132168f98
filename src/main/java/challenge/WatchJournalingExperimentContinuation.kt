/*
 * Returns the first value of the journaling experiment flow, or null if collecting it throws.
 */
package challenge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.model.Challenge

internal suspend fun watchJournalingExperiment(scope: CoroutineScope, interactor: ChallengeInteractor): Challenge? {
    return runCatching {
        interactor.challengeDataSource.getJournalingExperiment().first()
    }.getOrNull()
}
