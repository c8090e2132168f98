/*
 * Maps each preferences snapshot to the stored meal-detail view count, which is read under the key
 * supplied by the user interactor.
 */
package app.domain

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MealDetailViewCounterFlow(
    private val upstream: Flow<Preferences>,
    private val interactor: UserInteractor,
): Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MealDetailViewCounterMapper(collector, interactor))
    }

    private class MealDetailViewCounterMapper(
        private val collector: FlowCollector<Int>,
        private val interactor: UserInteractor,
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val key: Preferences.Key<Int> = interactor.mealDetailViewCounterKey
            // A snapshot without the key yields 0, so every snapshot emits a count even before any
            // has been saved.
            val viewCount = value[key] ?: 0
            collector.emit(viewCount)
        }
    }
}
