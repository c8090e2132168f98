/*
 * Logs a failure of the friend access code stream under the operation name, then cancels the
 * producer with that error as the cause.
 */
package app.friends

import com.melmevio.shared.firebase.data.FriendAccessCode
import logging.AppLogger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

internal class AccessCodeErrorHandler(
    private val continuation: ProducerScope<FriendAccessCode?>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        AppLogger.error(error, "getFriendAccessCode()")
        continuation.cancel("getFriendAccessCode()", error)
    }
}
