package app.domain

import app.model.Entry
import dispatchers.DispatcherProvider
import logging.AppLogger
import com.melmevio.shared.firebase.data.EntryType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

class UserRemindersWatcher(
    private val interactor: UserInteractor
) {
    /**
     * Restarts on every user id change; transformLatest cancels the previous user's reminder
     * stream before starting the new one.
     */
    suspend fun watchUserReminders() =
        interactor.getCurrentUserId().transformLatest { userId ->
            AppLogger.log("userId: $userId")
            // A blank id means no signed-in user, so emit an empty list and no timestamp instead
            // of querying.
            val flow = if (userId.isBlank()) {
                AppLogger.log("Backup values")
                flowOf(Pair(emptyList<Entry>(), null))
            } else {
                // Only the listUserReminders call runs on the io dispatcher.
                val list = withContext(DispatcherProvider.io) {
                    interactor.listUserReminders()
                }
                combine(
                    list,
                    interactor.timelineDataSource.loadLatestEntryOrNull(
                        userId,
                        EntryType.Food,
                    )
                ) { list, entry ->
                    AppLogger.log("list: ${list.size}")
                    AppLogger.log("entry.id: ${entry?.id}")
                    list to entry?.timeStamp
                }

            }
            // Forwards until cancelled by a newer user id.
            emitAll(flow)
        }.retry {
            // Always retry, after a short pause
            delay(500)
            true
        }
}
