package app.mutations

import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore

/**
 * Writes a custom QA's title and selection mode; a blank title writes nothing.
 */
internal class EntryRepositoryMutationOpsNew(
    private val app: Firebase,
    private val userId: String,
    private val qaId: String,
    private val title: String,
    private val multipleSelection: Boolean
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        if (title.isBlank()) return
        batch.update(
            app.firestore.document("/users/$userId/custom_QAs/$qaId"),
            mapOf("title" to title, "multipleSelection" to multipleSelection)
        )
    }
}
