/*
 * Batch step that writes one visibility flag into a user's custom QA document.
 */
package app.qa

import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

/**
 * Shows or hides one of the user's custom QAs.
 */
internal class EntryRepositoryAutoSyncWrite(
    private val app: Firebase,
    private val userId: String,
    private val qaId: String,
    private val visible: Boolean
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        // Only the visible field changes. Firestore's update keeps the other fields and fails the
        // batch if the document is missing.
        batch.update(
            app.firestore.document("/users/$userId/custom_QAs/$qaId"),
            mapOf("visible" to visible)
        )
    }
}
