/*
 * Groups the repositories and DAOs the domain layer reads from, plus an optional context, and
 * builds the day recap by handing itself and the day's bounds to TorleVanLoadCoroutine.
 */
package app.domain

import android.content.Context
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.coroutineScope
import app.data.user.UserRepository
import app.image.ImageTaskRepository
import repository.EntryRepository

class AppDataSources(
    val timelineDataSource: EntryRepository,
    val userDataSource: UserRepository,
    val qaDataSource: app.text.EntryRepository,
    val pendingDao: PendingUpdateDao?,
    val context: Context?,
    val imageTaskDao: ImageTaskRepository
) {
    /** The day recap's texts; needs the context. */
    val formatter: TorleVanFormatter by lazy { TorleVanFormatter(requireNotNull(context)) }

    /**
     * coroutineScope makes the call wait for every child coroutine that load starts on this scope,
     * and a failure in any child fails the whole call.
     */
    suspend fun loadTorleVan(dayStart: LocalDateTime, dayEnd: LocalDateTime, day: LocalDate) =
        coroutineScope { TorleVanLoadCoroutine(this@AppDataSources, dayStart, dayEnd, day).load(this) }
}
