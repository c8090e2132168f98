/*
 * A Flow that turns each ChallengeUserData from source into an ExperimentSeparator through the
 * interactor's mapper.
 */
package challenge

import app.model.ChallengeUserData
import app.model.ExperimentSeparator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedExperimentFlow(private val source: Flow<ChallengeUserData>, private val interactor: ChallengeInteractor) : Flow<ExperimentSeparator> {
    override suspend fun collect(collector: FlowCollector<ExperimentSeparator>) {
        // Source is collected only when this flow is, and values are emitted in source order; an
        // exception from source or the mapper ends collection.
        source.collect {
            collector.emit(interactor.experimentMapper.toExperimentSeparator(it))
        }
    }
}
