/*
 * Exposes one session object whose only operation is reset.
 */
package app.session

/**
 * The analytics session of the signed-in user; a logout resets it.
 */
interface EventTracker {
    val session: Session

    interface Session {
        fun reset()
    }
}
