/*
 * Wraps an entry repository's question-and-answer operations for coroutine callers. Each write
 * call switches to the io dispatcher and runs one repository call inside runCatching, so an
 * exception thrown there comes back as a failed Result instead of propagating, and success yields
 * Result of Unit. The two load calls return repository flows directly, with no dispatcher switch
 * or error wrapping, and the single-question flow drops null emissions.
 */
package app.domain

import app.model.QA
import app.text.EntryRepository
import com.melmevio.shared.firebase.data.EntryType
import dispatchers.DispatcherProvider.io
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class QAInteractor(internal val qaDataSource: EntryRepository) {

    suspend fun createQA(qa: QA, type: EntryType): Result<Unit> = withContext(io) {
        kotlin.runCatching {
            qaDataSource.createQA(qa, type)
        }
    }

    suspend fun editQA(qa: QA): Result<Unit> = withContext(io) {
        kotlin.runCatching {
            // Only the id, title and multipleSelection are forwarded, so changes to any other
            // field of the passed QA are not sent to the repository.
            qaDataSource.updateQA(qa.id, qa.title, qa.multipleSelection)
        }
    }

    suspend fun deleteQA(qa: QA): Result<Unit> = withContext(io) {
        kotlin.runCatching {
            // The question is removed through the repository's generic entry deletion, keyed by
            // its id alone.
            qaDataSource.deleteEntry(qa.id)
        }
    }

    suspend fun addAnswer(qaId: String, answer: String): Result<Unit> = withContext(io) {
        kotlin.runCatching {
            qaDataSource.addAnswer(qaId, answer)
        }
    }

    suspend fun editAnswer(qaId: String, elementId: String, answer: String): Result<Unit> = withContext(io) {
        kotlin.runCatching {
            qaDataSource.editAnswer(qaId, elementId, answer)
        }
    }

    suspend fun deleteAnswer(qaId: String, elementId: String): Result<Unit> = withContext(io) {
        kotlin.runCatching {
            qaDataSource.deleteAnswer(qaId, elementId)
        }
    }

    /** The user's questions of the entry type, as they change. */
    suspend fun loadUserQAsByType(type: EntryType): Flow<List<QA>> = qaDataSource.loadUserQAsByType(type)

    /** The user's own question with its answers not deleted, as it changes. */
    suspend fun loadQAById(id: String): Flow<QA> = qaDataSource.loadUserQAById(id).filterNotNull()

    /**
     * The entry type is passed along with the id and position.
     */
    suspend fun updateQAItemPosition(id: String, position: Int, type: EntryType): Result<Unit> = withContext(io) {
        kotlin.runCatching {
            qaDataSource.updateQAItemPosition(id, position, type)
        }
    }

    suspend fun updateQAItemVisibility(id: String, visible: Boolean): Result<Unit> = withContext(io) {
        kotlin.runCatching {
            qaDataSource.updateQAItemVisibility(id, visible)
        }
    }
}
