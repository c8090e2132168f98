/*
 * Detaches the given Firestore listener registration when invoked, so that listener delivers no
 * more snapshots.
 */
package app.friends

import com.google.firebase.firestore.ListenerRegistration

internal class AccessCodeListenerRemover(private val registration: ListenerRegistration) :
    Function0<Unit> {
    override fun invoke() {
        registration.remove()
    }
}
