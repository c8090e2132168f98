package app.meal.sync

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.channels.ProducerScope
import app.model.Entry

// Sends the entry read from the snapshot, but only when the document has data.
suspend fun emitMealEntry(
    snapshot: DocumentSnapshot,
    emitter: ProducerScope<Entry>,
    dataSource: MealDetailDataSourceFirebase
) {
    // Firestore returns null data when the document does not exist, so nothing is sent for a
    // missing entry.
    if (snapshot.data != null) {
        val entry = dataSource.getEntryFromDocument(snapshot) // Get the Entry object
        // trySend never suspends; on a full or closed channel the result is ignored and the entry
        // is dropped.
        emitter.trySend(entry).isSuccess // Emit the loaded entry
    }
}
