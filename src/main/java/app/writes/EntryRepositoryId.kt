/*
 * Supplies a Firestore batch function whose apply queues updates on documents under
 * /users/{userId}/custom_QAs without committing them; which update it queues depends on the
 * constructor used.
 */
package app.writes

import app.model.QA
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore

/**
 * With a list, writes each QA's position in it as its sequence; with an id, marks that QA deleted
 * rather than removing it.
 */
internal class EntryRepositoryId private constructor(
    private val qas: List<QA>?,
    private val app: Firebase,
    private val userId: String,
    private val qaId: String?
) : WriteBatch.Function {

    constructor(qas: List<QA>, app: Firebase, userId: String) : this(qas, app, userId, null)

    constructor(app: Firebase, userId: String, qaId: String) : this(null, app, userId, qaId)

    override fun apply(batch: WriteBatch) {
        val firestore = app.firestore
        if (qas != null) {
            // The index becomes the sequence, so for [a, b, c] the documents a, b and c get 0, 1
            // and 2; fields other than sequence are left alone.
            qas.forEachIndexed { index, qa ->
                batch.update(firestore.document("/users/$userId/custom_QAs/${qa.id}"), mapOf("sequence" to index))
            }
        } else {
            batch.update(firestore.document("/users/$userId/custom_QAs/$qaId"), mapOf("deleted" to true))
        }
    }
}
