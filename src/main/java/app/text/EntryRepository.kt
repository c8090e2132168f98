package app.text

import com.melmevio.shared.firebase.data.EntryType
import flow.Flow2
import app.model.QA

/**
 * Callers get data only through suspend calls and Flow2 results.
 */
interface EntryRepository {
    suspend fun changePassword(oldPassword: String, newPassword: String)

    fun deleteEntry(deleteString: String?)

    fun renameEntry(checkString: String?, code: String?, renameString: String?)

    suspend fun sync(): Flow2<Unit>

    fun saveCredentials(email: String, password: String, rememberMe: Boolean)

    fun storeSession(token: String, userId: String)

    suspend fun getUser(): Flow2<List<QA>>

    suspend fun getEntry(value: String, flag: Boolean): Flow2<QA>

    /**
     * With the defaults, callers may pass only an email; password then arrives as null.
     */
    suspend fun signIn(email: String, password: String? = null, rememberMe: Boolean = false): Flow2<QA>

    suspend fun updateEntry(entry: QA, entryType: EntryType)

    /**
     * Null mail is the default, so callers may omit it.
     */
    suspend fun getEntries(mail: String? = null): Flow2<List<QA>>

    suspend fun getEntriesByType(entryType: EntryType): Flow2<List<QA>>

    suspend fun addEntry(email: String, count: Int, entryType: EntryType)

    fun setAutoSync(v: String, option: Boolean)
}
