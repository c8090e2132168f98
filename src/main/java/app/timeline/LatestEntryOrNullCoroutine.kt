/*
 * Forwards the data source's latest-entry stream for the given user, passing null as the second
 * argument.
 */
package app.timeline

import app.model.Entry
import kotlinx.coroutines.flow.Flow

class LatestEntryOrNullCoroutine(
    private val interactor: TimelineInteractor,
    private val userId: String
) {
    suspend operator fun invoke(): Flow<Entry?> {
        return interactor.timelineDataSource.getLatestEntryOrNull(userId, null)
    }
}
