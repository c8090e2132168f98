package app.timeline

import app.model.Entry

class LatestEntryOrNullCoroutine(
    private val interactor: TimelineInteractor,
    private val userId: String
) {
    /**
     * Second argument is always null; the result may be null.
     */
    suspend operator fun invoke(): Entry? {
        return interactor.timelineDataSource.getLatestEntryOrNull(userId, null)
    }
}
