/*
 * Models one logged entry and works out its calendar day and local time from a stored timestamp,
 * an offset in seconds and a day-end time. Each derived value sits in a lazy that is computed on
 * first read and exposed through a getter, so dayOfEntry, dayBounds and entryDate all read the
 * offset lazy. mealCountChanges turns a move between path types into Firestore counter increments.
 */
package app.model

import app.di2.fromUtc
import app.di2.toLogicalDate
import com.google.firebase.firestore.FieldValue
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryDayBounds
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.HealthKitEntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.QuestionsType
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset

/**
 * The lazies are declared in the body, so they are left out of equals, hashCode and copy, and a
 * copied entry computes them again.
 */
data class Entry(
    val id: String,
    val timeStamp: LocalDateTime,
    val challengeGroupID: String,
    val challengeID: String,
    val challengeUserDataID: String,
    val dayEnd: LocalTime,
    val pathType: PathType,
    val type: EntryType,
    val subType: ActivitySubType?,
    val foods: List<FoodEntry>,
    val quantity: Double?,
    val offsetSeconds: Long,
    val documentPath: String,
    val description: String,
    val qaIds: Map<String, Map<String, Boolean>>,
    val questionType: QuestionsType,
    val creationTime: LocalTime,
    val duration: Duration?,
    val hkSourceBundleId: String,
    val userId: String,
    val lastCommentDate: Long,
    val lastOpenedDate: Long,
) {

    /**
     * Passes dayEnd and the zone offset to toLogicalDate, so reading it also forces offsetLazy.
     */
    val dayOfEntryLazy: Lazy<LocalDate> = lazy {
        timeStamp.toLogicalDate(dayEnd, zoneOffset)
    }

    // A local time before the day end still counts as the previous day
    val entryDateLazy: Lazy<LocalDate> = lazy {
        // With dayEnd 04:00, a local 02:30 on the 10th gives the 9th, while 04:00 or later gives
        // the 10th.
        timeStamp.fromUtc(zoneOffset).let { d ->
            if (d.isBefore(d.with(dayEnd))) d.minusDays(1).toLocalDate() else d.toLocalDate()
        }
    }

    val localDateTimeLazy: Lazy<LocalDateTime> = lazy {
        timeStamp.fromUtc(zoneOffset)
    }

    /**
     * toInt keeps only the low 32 bits, and ofTotalSeconds throws if the result lies beyond plus
     * or minus 18 hours.
     */
    val offsetLazy: Lazy<ZoneOffset> = lazy { ZoneOffset.ofTotalSeconds(offsetSeconds.toInt()) }

    val healthKitSourceLazy: Lazy<HealthKitEntryType> = lazy {
        // Blankness is tested first, so an empty or whitespace id is UNDEFINED before any list
        // lookup.
        hkSourceBundleId.lowercase().run { when {
            isBlank() -> HealthKitEntryType.UNDEFINED
            HealthKitEntryType.appBundleIds.contains(hkSourceBundleId) -> HealthKitEntryType.APP
            else -> HealthKitEntryType.DIFFERENT
        }}
    }

    val dayOfEntry get() = dayOfEntryLazy.value
    val entryDate get() = entryDateLazy.value
    /**
     * Spans from the day end to the next day's day end. For example, the 10th with dayEnd 04:00
     * gives 10th 04:00 to 11th 04:00, and both ends pass through fromUtc with UTC.
     */
    val dayBounds get() = dayOfEntry.run { EntryDayBounds(
      atTime(dayEnd).fromUtc(ZoneOffset.UTC),
      atTime(dayEnd).plusDays(1).fromUtc(ZoneOffset.UTC)
    )}
    val zoneOffset get() = offsetLazy.value
    val localDateTime get() = localDateTimeLazy.value
    /**
     * The test is strictly greater, so equal timestamps count as already seen.
     */
    val isCommentNewer get() = lastCommentDate > lastOpenedDate

    // Meals are what friends comment on.
    fun isCommentingEnabled() = type == EntryType.Food

    // Meal counter increments for moving an entry from one path type to another
    fun mealCountChanges(
        oldPathType: PathType,
        newPathType: PathType
    ): Map<String, Any> = when(newPathType) {
        // The same path type yields no change, moving between ON and OFF shifts one meal across
        // the counters, and leaving UNKNOWN adds one.
        PathType.ON -> when(oldPathType) {
            PathType.ON -> emptyMap()
            // Each value is a Firestore increment, so callers can merge the map into an update
            // without reading the current counts.
            PathType.OFF -> mapOf(
                Pair("numberOfOnPathMeals", FieldValue.increment(1L)),
                Pair("numberOfOffPathMeals", FieldValue.increment(-1L))
            )
            PathType.UNKNOWN -> mapOf(Pair("numberOfOnPathMeals", FieldValue.increment(1L)))
        }
        PathType.OFF -> when(oldPathType) {
            PathType.ON -> mapOf(
                Pair("numberOfOnPathMeals", FieldValue.increment(-1L)),
                Pair("numberOfOffPathMeals", FieldValue.increment(1L))
            )
            PathType.OFF -> emptyMap()
            PathType.UNKNOWN -> mapOf(Pair("numberOfOffPathMeals", FieldValue.increment(1L)))
        }
        // Becoming UNKNOWN decrements the single counter chosen for the old path type; staying
        // UNKNOWN changes nothing.
        PathType.UNKNOWN -> if (oldPathType == PathType.UNKNOWN) emptyMap() else mapOf(Pair(
            when(oldPathType) {
                PathType.ON -> "numberOfOnPathMeals"
                PathType.OFF -> "numberOfOffPathMeals"
                // Never reached, because UNKNOWN is handled by the check above, and the branch
                // only keeps the when exhaustive.
                PathType.UNKNOWN -> "numberOfOnPathMeals"
            },
            FieldValue.increment(-1L)
        ))
    }
}
