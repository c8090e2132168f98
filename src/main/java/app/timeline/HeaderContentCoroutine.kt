/*
 * Passes the data source's timeline header stream for one user through unchanged; emitted headers
 * may be null.
 */
package app.timeline

import app.model.TimelineHeader
import kotlinx.coroutines.flow.Flow

class HeaderContentCoroutine(
    private val interactor: TimelineInteractor,
    private val userId: String
) {
    suspend operator fun invoke(): Flow<TimelineHeader?> {
        return interactor.timelineDataSource.getTimelineHeaderData(userId)
    }
}
