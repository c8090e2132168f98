/*
 * Adds one write to a caller's batch. The document path is built from the user and QA IDs, and
 * merge keeps the fields that updates does not name.
 */
package app.update

import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore

/**
 * Merges the given fields into a custom QA, so a nested map such as one new element keeps the
 * elements already there.
 */
internal class QAUpdateAction(
    private val app: Firebase,
    private val userId: String,
    private val qaId: String,
    private val updates: Map<String, Any>
) : WriteBatch.Function {

    /**
     * The title form is a one-field update, so only the title changes.
     */
    constructor(app: Firebase, userId: String, qaId: String, title: String) :
            this(app, userId, qaId, mapOf("title" to title))

    override fun apply(batch: WriteBatch) {
        // set with merge also creates the document when it does not exist yet, unlike update.
        batch.set(app.firestore.document("/users/$userId/custom_QAs/$qaId"), updates, SetOptions.merge())
    }
}
