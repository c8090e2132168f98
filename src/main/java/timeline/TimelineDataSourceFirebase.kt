/*
 * Reads and watches a user's timeline entries in Firestore and exposes them as suspend results or
 * flows. One-shot loads query the local cache over a range widened on both sides, then keep only
 * entries whose own date matches. Watch methods wrap snapshot listeners in callbackFlow and remove
 * them in awaitClose. The footer pipeline chains a latest-entry listener, an optional previous-day
 * listener and per-entry day loads into food summary triples. Writes cover note text, a
 * transactional last-meal time and an export request that returns a download link with its date
 * range.
 */
package timeline

import android.accounts.NetworkErrorException
import android.content.Context
import app.data.AppApi
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melmevio.android.R
import com.melmevio.android.data.api.ExportUserDataRequest
import com.melmevio.android.data.api.ExportUserDataRequestLocaleFormats
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import listeners.listen
import app.model.Entry
import app.queries.EntryQueries
import app.model.TimelineHeader
import app.crash.CrashReporter
import repository.EntryRepository
import com.google.firebase.auth.ktx.auth
import util.fromUtc
import util.parseEntry
import util.utcNow

/**
 * Holds the Firebase handle used for Firestore and auth, the crash reporter passed to every
 * listener, the export API client, and an Android Context used only to resolve the export error
 * string.
 */
class TimelineDataSourceFirebase(
    private val context: Firebase,
    private val executor: CrashReporter,
    private val exportApi: AppApi,
    private val context2: Context
) : EntryRepository {

private fun parseDocument(document: DocumentSnapshot): Entry? {
    // A snapshot without data, such as one for a missing document, yields null so callers can drop
    // it with mapNotNull.
    val data = document.data ?: return null
    return parseEntry(data, document.id, document.reference.path)
}

/**
 * For each entry, loads the entries of its day and returns
 * (food entries that are ON, all food entries, day of the first entry or today).
 */
private suspend fun loadDaySummaries(entries: List<Entry>, userId: String): List<Triple<Int, Int, LocalDate>> {
    val entriesWithDocuments = entries.map { entry ->
        val (dayStart, dayEnd) = entry.getDayBounds()
        // Each entry triggers its own sequential cache read, widened by a day before and after its
        // bounds; the date filter below removes the extra entries.
        val snapshot = getEntriesBetweenDaysQuery(userId, dayStart.minusDays(1), dayEnd.plusDays(1), context)
            .get(Source.CACHE)
            .await()
        entry to snapshot.documents
    }

    // When no entry of that date survives the filter, both counts are zero and the date falls back
    // to today; two food entries with one ON give (1, 2, date of the first).
    return entriesWithDocuments
        .map { (entry, documents) ->
            documents
                .mapNotNull { document ->
                    document.data?.let { parseEntry(it, document.id, document.reference.path) }
                }
                .filter { it.getEntryDate() == entry.getEntryDate() }
        }
        .map { dayEntries ->
            Triple(
                dayEntries.count { it.type == EntryType.Food && it.pathType == PathType.ON },
                dayEntries.count { it.type == EntryType.Food },
                dayEntries.firstOrNull()?.getEntryDateTime()?.toLocalDate() ?: LocalDate.now(),
            )
        }
}

/**
 * Public entry point to the same per-entry day summaries that the timeline footer sends.
 */
suspend fun getDailySummariesTriples(entries: List<Entry>, userId: String): List<Triple<Int, Int, LocalDate>> =
    loadDaySummaries(entries, userId)

override suspend fun loadFastingEntryForEntry(userId: String, entry: Entry): Entry? {
    // Looks back 72 hours from the entry, food entries only, newest first, so the first match is
    // the most recent qualifying food entry.
    val query: Query = getEntriesBetweenDaysQuery(
        userId,
        entry.timeStamp.minusHours(72),
        entry.timeStamp,
        context,
    )
        .whereEqualTo("type", EntryType.Food.entryTypeToInt())
        .orderBy("cUNIXTimestamp", Query.Direction.DESCENDING)

    val snapshot = query.get(Source.CACHE).await()
    val ssDay = entry.getEntryDate()
    // Returns the newest food entry dated on a strictly earlier day; one from the same day or
    // older than 72 hours is never returned, and null means none was found in the cache.
    return snapshot.documents.asSequence()
        .mapNotNull { parseDocument(it) }
        .firstOrNull { it.getEntryDate().isBefore(ssDay) }
}

override fun loadLatestEntry(userId: String, type: EntryType?): Flow<Entry?> = callbackFlow {
    // An empty snapshot sends nothing here, so this flow emits only when an entry exists; a
    // listener failure cancels the flow with the error as cause.
    val listener = userId.buildLatestQuery(type).listen(
        executor = executor,
        onSuccess = { list ->
            list.firstOrNull()?.let { parseDocument(it)?.let { entry -> trySend(entry) } }
        },
        onFailure = { cancel("loadLatestEntry()", it) }
    )
    awaitClose { listener.remove() }
}

override fun updateLastSeen(userId: String, time: LocalDateTime?) {
    // Only exceptions thrown synchronously while building the reference or starting the
    // transaction are caught and dropped; the returned task is not awaited, so this may return
    // before the write completes.
    runCatching {
        val db = context.firestore
        val ref = db.collection("users").document(userId)

        db.runTransaction(LastSeenUpdate(ref, time))
    }
}

override fun updateNote(documentPath: String, text: String) {
    // Changes only the description field of the document at the given full path, without awaiting
    // the write.
    context.firestore.document(documentPath).update("description", text)
}

override suspend fun loadEntriesOnWeek(userId: String, entryOnWeek: Entry, week: DayOfWeek?): List<Entry> {
    // With week MONDAY and an entry on a Thursday, weekDay is the Monday on or before it and
    // nextWeek the Monday after, so the window spans seven dates.
    val weekDay = entryOnWeek.getEntryDate()
        .with(TemporalAdjusters.previousOrSame(week))
    val nextWeek = weekDay.plusWeeks(1)

    val start = weekDay.atTime(entryOnWeek.dayEnd)
        .fromUtc(ZoneOffset.MIN)
    val end = nextWeek.atTime(entryOnWeek.dayEnd)
        .fromUtc(ZoneOffset.MAX)
    val snapshot = getEntriesBetweenDaysQuery(userId, start, end, context)
        .get(Source.CACHE)
        .await()

    return snapshot.documents
        .mapNotNull { parseDocument(it) }
        .filter {
            val date = it.getEntryDate()
            // Keeps dates from weekDay inclusive up to nextWeek exclusive, whatever extra entries
            // the widened query bounds returned.
            date == weekDay || (date.isAfter(weekDay) && date.isBefore(nextWeek))
        }
}

override suspend fun loadTimelineFooter(userId: String): Flow<List<Triple<Int, Int, LocalDate>>> = callbackFlow {
    // Collects every registration made by this flow so awaitClose can remove them together.
    val listeners = mutableListOf<ListenerRegistration>()
    // The previous-day listener of the latest firing, which the next firing replaces.
    var previousListener: ListenerRegistration? = null
    val query = userId.buildLatestQuery()
    listeners += query.listen(
        executor = executor,
        onSuccess = { recentEntries ->
            previousListener?.let { it.remove(); listeners -= it }
            recentEntries.firstOrNull()?.let {
                val list = ArrayList<Entry>()
                // The latest document is parsed straight from its data, unlike the other
                // callbacks, which go through parseDocument.
                val saveDay = parseEntry(it.data!!, it.id, it.reference.path)
                list.add(saveDay)
                // dayStart is today's UTC date at the time of day of the entry's day start; with a
                // day start of 04:00, an entry at 08:00 today is after it and needs the previous
                // entry too, while one from yesterday evening does not.
                val dayStart = utcNow().with(saveDay.getDayBounds().dayStart.toLocalTime())
                if (saveDay.getEntryDateTime().isAfter(dayStart)) {
                    // The latest entry is from the current day, so the previous one is needed as well
                    listeners += query.whereLessThan(FieldPath.of("cUNIXTimestamp"), dayStart.toEpochSecond(ZoneOffset.UTC))
                        .listen(
                            executor = executor,
                            onSuccess = { previousEntries ->
                                // Each firing sums up its own copy, so a repeated firing adds no second previous entry.
                                val summaryEntries = ArrayList(list)
                                previousEntries.firstOrNull()?.let { previous -> parseDocument(previous)?.let { entry -> summaryEntries.add(entry) } }
                                launch(coroutineContext) { send(loadDaySummaries(summaryEntries, userId)) }
                            },
                            onFailure = { error -> cancel("loadTimelineFooter()", error) }
                        )
                    // The listener just appended is the previous-day one, remembered so the next
                    // firing of the latest-entry listener can remove it.
                    previousListener = listeners.last()
                } else {
                    // launch is needed because send suspends while the listener callback does not;
                    // here the summary covers only the latest entry.
                    launch(coroutineContext) { send(loadDaySummaries(list, userId)) }
                }
            }
        },
        onFailure = { cancel("loadTimelineFooter()", it) }
    )
    // Removes every listener still registered once the collector stops or the flow is cancelled.
    awaitClose {
        listeners.forEach { it.remove() }
        listeners.clear()
    }
}

override suspend fun loadTimelineHeader(userId: String): Flow<TimelineHeader?> = callbackFlow {
    // Takes the user's challenge data document with the earliest startDate across all
    // UserDataOfChallenges collections.
    val listener = context.firestore.collectionGroup("UserDataOfChallenges")
        .whereEqualTo("userID", userId)
        .orderBy(FieldPath.of("startDate"), Query.Direction.ASCENDING)
        .limit(1)
        .listen(
            executor = executor,
            onSuccess = { snapshot ->
                snapshot.firstOrNull()?.let {
                    val lifeStyleGoal = it.get("lifeStyleGoal", String::class.java) ?: ""
                    val challengeType = it.get("challengeType", Number::class.java)?.toLong()
                    // A missing lifeStyleGoal becomes an empty string; a missing challengeType
                    // counts as 1, so only an explicit type of 0 hides the challenge title.
                    val challengeTitle = if ((challengeType ?: 1L) != 0L) it.get("challengeTitle", String::class.java) else null

                    trySend(TimelineHeader(lifeStyleGoal, challengeTitle))
                }
            },
            onFailure = { cancel("loadTimelineHeader()", it) }
        )
    awaitClose { listener.remove() }
}

override suspend fun loadEntriesOnDay(
    userId: String,
    dayStart: LocalDateTime,
    dayEnd: LocalDateTime,
    date: LocalDate,
): List<Entry> {
    // The query is widened by a day on each side, and the date filter below keeps only entries
    // whose own date equals date.
    val start = dayStart.minusDays(1)
    val end = dayEnd.plusDays(1)
    val snapshot = getEntriesBetweenDaysQuery(userId, start, end, context)
        .get(Source.CACHE)
        .await()

    return snapshot.documents
        .mapNotNull { parseDocument(it) }
        .filter { it.getEntryDate() == date }
}

override fun loadEntryTimer(timestamp: LocalDateTime): Flow<Duration> = flow {
    // Emits the time elapsed since timestamp, then sleeps until a point whose seconds and nanos
    // match those of timestamp.
    while (currentCoroutineContext().isActive) {
        val now = utcNow()
        emit(Duration.between(timestamp, now))
        // Wait until the next full minute relative to the timestamp
        val delayTime = Duration.between(now, now.withSecond(timestamp.second).withNano(timestamp.nano).plusMinutes(1)).toMillis()
        delay(delayTime)
    }
}

override fun watchCurrentLatestEntry(type: EntryType?): Flow<Entry?> {
    // Without a signed-in user the flow emits a single null and completes.
    return context.auth.currentUser?.uid?.let { loadLatestEntryOrNull(it, type) } ?: flowOf(null)
}

override suspend fun loadTimelineFooterData(userId: String, entry: Entry): List<Entry> {
    // Loads the cached entries sharing this entry's date, searched around its own day bounds.
    val (start, end) = entry.getDayBounds()
    return loadEntriesOnDay(userId, start, end, entry.getEntryDate())
}

override suspend fun exportSummary(is24HourClock: Boolean): Result<Triple<String, LocalDate, LocalDate>> {
    val user = context.auth.currentUser
    // getIdToken(false) reuses a cached token while it is valid; a missing user or token returns a
    // failure instead of throwing.
    val token = user?.getIdToken(false)?.await()?.token ?: return Result.failure(NetworkErrorException())
    val userId = context.auth.currentUser?.uid ?: return Result.failure(NetworkErrorException())

    val currentTime = ZonedDateTime.now(ZoneId.of("UTC"))
    // One week back, aligned to 03:00 UTC
    val nextWeek = currentTime.minusWeeks(1).withSecond(0).withNano(0).let {
        // Example: if one week ago was 01:30 UTC, that is before 03:00, so the start moves a day
        // back to 03:00; at 05:00 it stays on that day at 03:00, giving the latest 03:00 at or
        // before one week ago.
        if (it < it.withHour(3).withMinute(0)) it.minusDays(1) else it
    }.withHour(3).withMinute(0)

    // Any throwable from the request or from the checks below, including Error, becomes
    // Result.failure through getOrElse.
    return runCatching {
        val response = exportApi.exportUserData(
            ExportUserDataRequest(
                userId = userId,
                startDate = nextWeek.toEpochSecond(),
                endDate = currentTime.toEpochSecond(),
                localeFormats = ExportUserDataRequestLocaleFormats(ampm = !is24HourClock),
                token = token,
            )
        )
        val body = response.body()
        if (response.isSuccessful) {
            // Without a download link, a noData of true gives the localized no-data message; any
            // other case gives a bare Error.
            val dwLink = body?.downloadLink ?: run {
                val noData = body?.noData
                if (noData != null) {
                    if (noData) throw Error(context2.getString(R.string.export_no_data_error))
                }
                throw Error()
            }
            Result.success(Triple(dwLink, nextWeek.toLocalDate(), currentTime.toLocalDate()))
        } else {
            // On an unsuccessful response the message comes from the body's error, then the raw
            // error body text, and otherwise a NetworkErrorException is thrown.
            throw body?.error?.message?.let { Error(it) } ?: response.errorBody()?.string()?.let { Error(it) } ?: NetworkErrorException()
        }
    }.getOrElse { Result.failure(it) }
}

override fun loadLatestEntryOrNull(userId: String, type: EntryType?): Flow<Entry?> = callbackFlow {
    // Unlike loadLatestEntry, an empty result emits null, so collectors can tell that no entry
    // exists.
    val listener = userId.buildLatestQuery(type).listen(
        executor = executor,
        onSuccess = { snapshot ->
            snapshot.firstOrNull()?.let { parseDocument(it)?.let { entry -> trySend(entry) } }
            if (snapshot.isEmpty()) trySend(null)
        },
        onFailure = { cancel("loadLatestEntry()", it) }
    )
    awaitClose { listener.remove() }
}

/**
 * Queries the user's entries restricted to timeline types, newest by cUNIXTimestamp, limited to
 * one; a given type adds an equality filter on that type.
 */
private fun String.buildLatestQuery(type: EntryType? = null) = context.firestore
    .collection("entriesByUsers")
    .document(this)
    .collection("entries")
    .whereIn("type", EntryType.timelineTypes())
    .orderBy("cUNIXTimestamp", Query.Direction.DESCENDING)
    .limit(1)
    .run { type?.let { whereEqualTo("type", it.entryTypeToInt()) } ?: this }
}

/**
 * The user's entries with a timestamp between start and end, both read as UTC.
 */
private fun getEntriesBetweenDaysQuery(userId: String, start: LocalDateTime, end: LocalDateTime, firebase: Firebase): Query =
    EntryQueries.entriesBetween(userId, start, end, firebase)

/**
 * Keeps the user's latest meal time, in UTC epoch seconds; a time earlier than the stored one, or
 * none, writes nothing.
 */
private class LastSeenUpdate(
    private val userRef: DocumentReference,
    private val time: LocalDateTime?,
) : Transaction.Function<Unit> {
    override fun apply(transaction: Transaction) {
        // A null time returns before reading the user document.
        val seconds = time?.toEpochSecond(ZoneOffset.UTC) ?: return
        val stored = transaction.get(userRef).get("lastMeal") as? Number
        // An equal time also writes nothing; with stored 1000 and seconds 1200 the field becomes
        // 1200, and a stored non-number counts as absent and is overwritten.
        if (stored == null || stored.toLong() < seconds) {
            transaction.update(userRef, "lastMeal", seconds)
        }
    }
}

/**
 * Private accessors map the getter names used above onto Entry's properties.
 */
private fun Entry.getEntryDate() = entryDate
private fun Entry.getDayBounds() = dayBounds
private fun Entry.getEntryDateTime() = localDateTime
