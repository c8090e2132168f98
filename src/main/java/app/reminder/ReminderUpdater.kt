/*
 * Batch step that overwrites the description, state and time fields of one reminder document.
 */
package app.reminder

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.WriteBatch
import java.time.LocalTime

/**
 * Updates one reminder's message, state and time (second of the day); its type and sequence stay.
 */
class ReminderUpdater(
    private val message: String,
    private val active: Boolean,
    private val time: LocalTime,
    private val reminderRef: DocumentReference,
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        // Time is stored as seconds since midnight, so 07:30 is written as 27000.
        batch.update(reminderRef, mapOf("description" to message, "state" to active, "time" to time.toSecondOfDay()))
    }
}
