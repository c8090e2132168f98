/*
 * Fetches the last seven days of samples from the profile data source and turns each emitted list
 * into the whole-number percentage of entries whose path type is ON. fetchSamples is called during
 * invoke, but no percentage is computed until something collects the returned PathPercentFlow. On
 * collection, it wraps the collector in a mapper.
 */
package app.domain

import app.model.Entry
import com.melmevio.shared.firebase.data.PathType
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastWeekPathPercentSuspend(
    private val interactor: ProfileInteractor,
    private val userId: String,
    private val startTime: LocalTime,
) {

    private companion object {
        const val LAST_WEEK = 7L
    }

    suspend operator fun invoke(): Flow<Int> {
        val lastWeekSamples: Flow<List<Entry>> =
            interactor.profileDataSource.fetchSamples(userId, startTime, LAST_WEEK)

        return PathPercentFlow(lastWeekSamples)
    }

    private class PathPercentFlow(
        private val upstream: Flow<List<Entry>>,
    ) : Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(LastWeekPathPercentMapper(collector))
        }

        private class LastWeekPathPercentMapper(
            private val collector: FlowCollector<Int>,
        ) : FlowCollector<List<Entry>> {

            override suspend fun emit(value: List<Entry>) {
                val onCount = value.count { it.pathType == PathType.ON }
                // An empty list gives 0 divided by 0.0f, which is NaN, and toInt turns that into
                // 0. For example, 3 ON entries out of 8 give 37.5, which is truncated to 37.
                val pathPercentInt = ((onCount * 100.0f / value.size).toInt())

                collector.emit(pathPercentInt)
            }
        }
    }
}
