/*
 * Sends true when the received list has any element and false when it is empty. Element contents
 * are not checked.
 */
package app.friends

import kotlinx.coroutines.channels.ProducerScope

internal class HasConversationResult(
    private val continuation: ProducerScope<Boolean>
) : Function1<List<kotlin.Any?>, Unit> {
    override fun invoke(data: List<kotlin.Any?>) {
        continuation.trySend(data.isNotEmpty()).isSuccess
    }
}
