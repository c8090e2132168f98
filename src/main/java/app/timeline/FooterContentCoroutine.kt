/*
 * Builds the timeline footer stream. Daily entry triples are prepared, joined into one text line
 * per emission, and wrapped in a TimelineFooter whose click action does nothing.
 */
package app.timeline

import app.flow.prepared
import app.model.TimelineFooter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FooterContentCoroutine(
    private val interactor: TimelineInteractor,
    private val userId: String
) {
    suspend operator fun invoke(): Flow<TimelineFooter> {
        val aggregatedEntries = interactor.timelineDataSource.observeDailyEntryTriples(userId).prepared()
        // Example: formatted items "A" and "B" give "A · B", and an empty list gives an empty
        // title.
        val dailySummary = aggregatedEntries.map { list ->
            list.joinToString(separator = " · ", transform = interactor.summaryFormatter)
        }
        return dailySummary.map {
            TimelineFooter(
                title = it,
                onTorleVanClicked = NoOpAction
            )
        }
    }

    object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }
}
