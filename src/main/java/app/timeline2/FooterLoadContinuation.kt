/*
 * Suspending callable that computes daily summary triples for a fixed entry list and user, then
 * offers the result to the producer scope without suspending on delivery.
 */
package app.timeline2

import kotlinx.coroutines.channels.ProducerScope
import app.model.Entry
import util.toSafeList
import java.time.LocalDate

class FooterLoadContinuation(
    private val resultContinuation: ProducerScope<List<Triple<Int, Int, LocalDate>>>,
    private val dataSource: TimelineDataSource,
    private val entries: List<Entry>,
    private val userId: String
) {
    suspend operator fun invoke() {
        resultContinuation.trySend(dataSource.getDailySummariesTriples(
            entries.toSafeList(),
            userId
        )).isSuccess
    }
}
