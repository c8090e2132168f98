/*
 * Declares a single-method event type that is applied to one listener.
 */
package app.events

/** The player's events, each handed to every listener of its kind. */
interface HlsConfig {
    fun interface Event<T> {
        fun invoke(listener: T)
    }
}
