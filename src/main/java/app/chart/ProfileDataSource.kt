package app.chart

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.charts.ChartRepository
import app.crash.CrashReporter
import app.di2.EntryUtils
import app.firestore2.FirestoreQueryHelper
import app.model.Entry
import app.queries.EntryQueries
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.ktx.Firebase
import com.melmevio.shared.data.profile.ChartQueryType
import com.melmevio.shared.firebase.data.EntryDayBounds
import com.melmevio.shared.firebase.data.EntryType
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

class ProfileDataSource(
    private val userSession: Firebase,
    private val executor: CrashReporter,
    private val profileStore: DataStore<Preferences>,
) : ChartRepository {

    private val lastWeekChartsKey by lazy { stringSetPreferencesKey("enabledChartsNamesKey") }
    private val detailedChartsKey by lazy { stringSetPreferencesKey("enabledDetailedChartsNamesKey") }

    override suspend fun fetchSamples(
        userId: String,
        dayEnd: LocalTime,
        daysBack: Long,
    ): Flow<List<Entry>> = callbackFlow {
        val nowUtc = EntryUtils.utcNow()
        val zone = ZoneOffset.UTC
        val endDateTime = EntryUtils.toLogicalDate(nowUtc, dayEnd, zone).atTime(dayEnd)
        val startOfDay = EntryUtils.toUtc(endDateTime, zone)
        val (_, end) = EntryDayBounds(startOfDay, startOfDay.plusDays(1))
        val start = end.minusDays(daysBack)

        val registration = FirestoreQueryHelper.listen(
            EntryQueries.entriesBetween(userId, start, end, userSession),
            onResult = { entries: List<DocumentSnapshot> ->
                val parsed = ArrayList<Entry>()
                entries.forEach { doc ->
                    val entry = doc.data?.let { EntryUtils.parseEntry(it, doc.id, doc.reference.path) }
                    if (entry != null) parsed.add(entry)
                }
                trySend(parsed.filter { it.type == EntryType.Food })
            },
            onError = { error ->
                cancel("loadLastWeekEntries", error)
            },
            executor = executor
        )

        awaitClose {
            registration?.remove()
        }
    }

    override suspend fun submitQuery(type: ChartQueryType, list: List<String>?) {
        val key = when (type) {
            ChartQueryType.LASTWEEK -> lastWeekChartsKey
            ChartQueryType.DETAILED -> detailedChartsKey
        }
        profileStore.edit { preferences ->
            if (list == null) {
                preferences.remove(key)
            } else {
                preferences[key] = list.toSet()
            }
        }
    }

    override fun observeDayStats(
        userId: String,
        startDayOfWeek: DayOfWeek,
        n: Int
    ): Flow<List<Entry>> = callbackFlow {
        val startOfWeekRefDate = ZonedDateTime.now(ZoneId.of("UTC"))
            .with(TemporalAdjusters.previousOrSame(startDayOfWeek))
        val startDateTime = startOfWeekRefDate
            .minusWeeks(n.toLong())
            .withSecond(0)
            .withNano(0)
        val startDateTime3A = startDateTime
            .withHour(3)
            .withMinute(0)
        // Snap the start to 03:00, stepping back a day when it lies before that hour.
        val startDateTimeAdjusted = (if (startDateTime < startDateTime3A) {
            startDateTime.minusDays(1)
        } else {
            startDateTime
        })
            .withHour(3)
            .withMinute(0)
            .toLocalDateTime()
        val endDateTimeAdjusted = startOfWeekRefDate
            .plusYears(1)
            .toLocalDateTime()

        val registration = FirestoreQueryHelper.listen(
            EntryQueries.entriesBetween(
                userId = userId,
                start = startDateTimeAdjusted,
                end = endDateTimeAdjusted,
                timeZone = userSession
            ),
            onResult = { entries: List<DocumentSnapshot> ->
                val parsed = ArrayList<Entry>()
                entries.forEach { doc ->
                    val entry = doc.data?.let { EntryUtils.parseEntry(it, doc.id, doc.reference.path) }
                    if (entry != null) parsed.add(entry)
                }
                trySend(parsed)
            },
            onError = { error ->
                cancel("loadInsightDataInLastNWeeks", error)
            },
            executor = executor
        )

        awaitClose {
            registration.remove()
        }
    }

    override fun observeSeriesNames(type: ChartQueryType): Flow<List<String>?> = profileStore.data.map { preferences ->
        val set = preferences[when (type) {
            ChartQueryType.LASTWEEK -> lastWeekChartsKey
            ChartQueryType.DETAILED -> detailedChartsKey
        }]
        set?.toList()
    }
}
