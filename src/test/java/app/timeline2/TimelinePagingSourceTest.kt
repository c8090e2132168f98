/*
 * Pages one user's timeline entries through TimelinePagingSource against Firestore. entry writes a
 * document with a type and a cUNIXTimestamp under entriesByUsers/{user}/entries. page asks the
 * source for an append load from a PageKey; the first key has nulls for its first two fields and
 * carries the user id. The second test shows that a source which has loaded a page becomes invalid
 * after a later write to the same user's entries.
 */
package app.timeline2

import androidx.paging.PagingSource
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelinePagingSourceTest {

    // The stand-in database lives as long as the process, so each test pages its own user.
    private val userId = "timeline-${java.util.UUID.randomUUID()}"

    private suspend fun entry(id: String, type: Int, timestamp: Long) {
        Firebase.firestore.document("entriesByUsers/$userId/entries/$id")
            .set(mapOf("type" to type, "cUNIXTimestamp" to timestamp)).await()
    }

    /**
     * Every load is an Append with placeholders off; the cast fails the test when load returns an
     * Error or Invalid result instead of a Page.
     */
    private suspend fun PagingSource<PageKey, *>.page(key: PageKey, size: Int) =
        load(PagingSource.LoadParams.Append(key, size, false)) as PagingSource.LoadResult.Page<PageKey, com.google.firebase.firestore.DocumentSnapshot>

    @Test
    fun pagesTimelineEntriesNewestFirstUntilAnEmptyPage() = runBlocking {
        entry("breakfast", 0, 100)
        entry("tea", 1, 200)
        entry("walk", 2, 300)
        // Type 100 is left out of the pages below although it has the newest timestamp.
        entry("challenge-only", 100, 400)
        val source = TimelinePagingSource(Firebase, userId)

        // With size 2 the first page is walk (300) then tea (200); the second holds only breakfast
        // (100) yet still has a nextKey, and only the third, empty page has none.
        val first = source.page(PageKey(null, null, userId), 2)
        val second = source.page(first.nextKey!!, 2)
        val last = source.page(second.nextKey!!, 2)

        assertEquals(listOf("walk", "tea"), first.data.map { it.id })
        assertNull(first.prevKey)
        assertEquals(listOf("breakfast"), second.data.map { it.id })
        assertTrue(last.data.isEmpty())
        assertNull(last.nextKey)
    }

    @Test
    fun aChangeAfterTheFirstSnapshotInvalidatesTheSource() = runBlocking {
        entry("lunch", 0, 500)
        val source = TimelinePagingSource(Firebase, userId)
        source.page(PageKey(null, null, userId), 10)

        entry("dinner", 0, 600)
        // The invalidation arrives asynchronously, so this waits up to 50 × 20 ms, one second,
        // stopping early once the source is invalid.
        repeat(50) { if (!source.invalid) Thread.sleep(20) }

        assertTrue(source.invalid)
    }
}
