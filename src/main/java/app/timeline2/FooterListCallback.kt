/*
 * Parses the first document of a snapshot list into an entry placed at the head of the shared
 * footer list. It then sends daily summary triples for the whole list to the producer scope from a
 * new coroutine. An empty list, or a document without data, still triggers the send.
 */
package app.timeline2

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import app.di2.EntryUtils
import app.model.Entry
import util.toSafeList
import java.time.LocalDate

class FooterListCallback(
    private val continuation: ProducerScope<List<Triple<Int, Int, LocalDate>>>,
    private val footerEntries: MutableList<Entry>,
    private val dataSource: TimelineDataSource,
    private val userId: String
) : (List<DocumentSnapshot>) -> Unit {

    override fun invoke(list: List<DocumentSnapshot>) {
        list.firstOrNull()?.let { docSnap ->
            docSnap.data?.let {
                val latestEntry = EntryUtils.parseEntry(it, docSnap.id, docSnap.reference.path)

                // With two or more entries, slot 0 is replaced. With zero or one, the entry is
                // inserted, so one existing entry becomes two.
                if (footerEntries.size > 1) {
                    footerEntries[0] = latestEntry
                } else {
                    footerEntries.add(0, latestEntry)
                }
            }
        }

        continuation.launch(continuation.coroutineContext) {
            continuation.trySend(
                dataSource.getDailySummariesTriples(footerEntries.toSafeList(), userId)
            ).isSuccess
        }
    }
}
