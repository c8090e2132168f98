/*
 * Adds the creation of one QA document to a Firestore write batch. Nothing is written until that
 * batch commits.
 */
package app.creation

import app.model.QA
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.WriteBatch

/**
 * Writes a new QA document in the form the QA mapping reads: assigned types as
 * "entryType_<value>" flags and elements keyed by their id.
 */
internal class EntryRepositoryItemCreatedData(
    private val reference: DocumentReference,
    private val qa: QA
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        // set replaces the whole document with this map and drops any fields already stored there.
        batch.set(
            reference,
            mapOf(
                "sequence" to qa.sequence,
                "title" to qa.title,
                "assignedTypes" to qa.assignedTypes.associate { "entryType_${it.entryTypeToInt()}" to true },
                "elements" to qa.elements.associate {
                    it.id to mapOf("name" to it.name, "sequence" to it.sequence, "visible" to it.isVisible)
                },
                "multipleSelection" to qa.multipleSelection,
                "visible" to qa.isVisible,
                "deleted" to qa.deleted,
                "readOnly" to qa.readOnly,
                "coachID" to qa.coachID,
            )
        )
    }
}
