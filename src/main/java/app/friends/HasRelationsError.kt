/*
 * Ends the hasRelations boolean stream by cancelling the producer with the error as the cause.
 * Nothing is logged here.
 */
package app.friends

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

internal class HasRelationsError(
    private val continuation: ProducerScope<Boolean>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        continuation.cancel("hasRelations()", error)
    }
}
