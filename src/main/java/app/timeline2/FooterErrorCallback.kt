/*
 * Cancels the producer scope with the thrown error as its cause, so the footer stream ends when
 * loading fails.
 */
package app.timeline2

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import java.time.LocalDate

class FooterErrorCallback(
    private val continuation: ProducerScope<List<Triple<Int, Int, LocalDate>>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        continuation.cancel("loadTimelineFooter()", e)
    }
}
