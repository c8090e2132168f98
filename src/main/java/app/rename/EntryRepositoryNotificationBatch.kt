/*
 * Batch step that writes a new name into one element of a user's custom QA document.
 */
package app.rename

import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore

/**
 * Renames one answer (element) of a custom QA.
 */
internal class EntryRepositoryNotificationBatch(
    private val app: Firebase,
    private val userId: String,
    private val qaId: String,
    private val elementId: String,
    private val answer: String
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        // The dotted field path changes only this element's name and leaves the other elements as
        // they are.
        batch.update(
            app.firestore.document("/users/$userId/custom_QAs/$qaId"),
            mapOf("elements.$elementId.name" to answer)
        )
    }
}
