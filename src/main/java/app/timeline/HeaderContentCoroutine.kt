package app.timeline

import app.model.TimelineHeader

class HeaderContentCoroutine(
    private val interactor: TimelineInteractor,
    private val userId: String
) {
    /**
     * A single suspending fetch; unlike the footer, this does not observe later changes.
     */
    suspend operator fun invoke(): TimelineHeader {
        return interactor.timelineDataSource.getTimelineHeaderData(userId)
    }
}
