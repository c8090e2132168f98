package listeners

import app.crash.CrashReporter
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

/**
 * Listens to the query: each result goes to [onSuccess]; an error is recorded and goes to
 * [onFailure].
 */
fun Query.listen(
    executor: CrashReporter,
    onSuccess: (QuerySnapshot) -> Unit,
    onFailure: (Exception) -> Unit,
): ListenerRegistration = addSnapshotListener { snapshot, error ->
    if (error != null) {
        executor.recordException(error)
        onFailure(error)
    } else if (snapshot != null) {
        onSuccess(snapshot)
    }
}
