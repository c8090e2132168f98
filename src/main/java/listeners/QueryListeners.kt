/*
 * Adds a Query.listen overload that forwards all its work to FirestoreQueryHelper.
 */
package listeners

import app.crash.CrashReporter
import app.firestore2.FirestoreQueryHelper
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query

/**
 * Told apart from the other listen by its types: document lists, a Throwable failure and the
 * reporter last.
 */
fun Query.listen(
    continuation: (List<DocumentSnapshot>) -> Unit,
    onFailure: (Throwable) -> Unit,
    logger: CrashReporter,
): ListenerRegistration = FirestoreQueryHelper.listen(this, continuation, onFailure, logger)
