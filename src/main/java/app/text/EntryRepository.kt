package app.text

import com.melmevio.shared.firebase.data.EntryType
import kotlinx.coroutines.flow.Flow
import app.model.QA

/**
 * Callers get data only through suspend calls and Flow results.
 */
interface EntryRepository {
    suspend fun addAnswer(itemId: String, answer: String)

    fun deleteEntry(id: String)

    fun editAnswer(qaId: String, elementId: String, answer: String)

    /** Hides the answer, as readers leave out answers that are not visible. */
    fun deleteAnswer(qaId: String, elementId: String)

    suspend fun loadDefaultQAsWithoutMap(): Flow<Unit>

    fun updateQA(id: String, title: String, multipleSelection: Boolean)

    fun updateQATitle(itemId: String, title: String)

    suspend fun loadDefaultQAs(): Flow<List<QA>>

    suspend fun loadQAById(itemId: String, isCustom: Boolean): Flow<QA?>

    /**
     * With the defaults, callers may pass only the id; the signed-in user's QA is read then.
     */
    suspend fun loadUserQAById(itemId: String, uid: String? = null, isCustom: Boolean = false): Flow<QA?>

    suspend fun createQA(entry: QA, type: EntryType)

    /**
     * Null user id is the default, so callers may omit it.
     */
    suspend fun loadUserQAs(userId: String? = null): Flow<List<QA>>

    suspend fun loadUserQAsByType(type: EntryType): Flow<List<QA>>

    suspend fun updateQAItemPosition(itemId: String, index: Int, type: EntryType)

    fun updateQAItemVisibility(itemId: String, visible: Boolean)
}
