/*
 * Maps each preferences snapshot to the stored flash setting as an Int, which is read under the
 * flash mode key taken from the interactor.
 */
package app.domain

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFlashPreferenceFlow(
    private val upstream: Flow<Preferences>,
    private val interactor: UserInteractor,
): Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(UserFlashPreferenceMapper(collector, interactor))
    }

    private class UserFlashPreferenceMapper(
        private val collector: FlowCollector<Int>,
        private val interactor: UserInteractor,
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val key: Preferences.Key<Int> = interactor.flashModeKey
            // A missing key yields 0, so each upstream snapshot produces exactly one emitted
            // value, and the key is fetched again for every snapshot.
            val flash = value[key] ?: 0
            collector.emit(flash)
        }
    }
}
