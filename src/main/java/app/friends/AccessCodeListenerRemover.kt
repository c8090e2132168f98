package app.friends

import listeners.ListenerRegistration

/**
 * Invoking removes the wrapped registration, which is never null here.
 */
internal class AccessCodeListenerRemover(private val registration: ListenerRegistration) :
    Function0<Unit> {
    override fun invoke() {
        registration.remove()
    }
}
