/*
 * A one-step transaction that writes the current time, as UTC epoch seconds, into a nested field
 * keyed by uid.
 */
package app.transactions

import app.di2.EntryUtils
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction
import java.time.ZoneOffset

/**
 * Sets the user's lastOpened time (epoch seconds) in the relation's vars.
 */
class MarkAsReadTransaction(
    private val relationRef: DocumentReference,
    private val uid: String,
) : Transaction.Function<Unit> {

    override fun apply(transaction: Transaction) {
        // update needs the relation document to exist already; it does not create one.
        transaction.update(relationRef, "vars.$uid.lastOpened", EntryUtils.now().toEpochSecond(ZoneOffset.UTC))
    }
}
