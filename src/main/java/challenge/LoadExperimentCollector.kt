/*
 * Turns each Challenge emitted by a flow into a ChallengeLoaded state and pushes it to the
 * ChallengeAddViewModel through updateState.
 */
package challenge

import app.batch.ExperimentMapper
import app.model.Challenge
import com.melmevio.android.ui.challenge.ChallengeAddViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoadExperimentCollector(private val model: ChallengeAddViewModel) : FlowCollector<Challenge> {

    override suspend fun emit(value: Challenge) {
        // A null description becomes an empty string, and an image URL equal to
        // ExperimentMapper.defaultImageUrl becomes null.
        model.updateState(
            ChallengeLoaded(
                title = value.title,
                description = value.description ?: "",
                // the default image counts as no image
                imageUrl = if (value.imageURL != ExperimentMapper.defaultImageUrl) value.imageURL else null
            )
        )
    }
}
