/*
 * Builds a Firestore query over one user's entries subcollection, filtered on a Unix-seconds
 * timestamp field.
 */
package app.queries

import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.time.LocalDateTime
import java.time.ZoneOffset

object EntryQueries {
    /**
     * The user's entries with a timestamp from start to end, both read as UTC.
     */
    fun entriesBetween(userId: String, start: LocalDateTime, end: LocalDateTime, timeZone: Firebase): Query =
        timeZone.firestore.collection("entriesByUsers").document(userId).collection("entries")
            .whereGreaterThan("cUNIXTimestamp", start.toEpochSecond(ZoneOffset.UTC) - 1)
            .whereLessThan(FieldPath.of("cUNIXTimestamp"), end.toEpochSecond(ZoneOffset.UTC) + 1)
}
