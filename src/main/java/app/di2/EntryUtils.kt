/*
 * Converts wall-clock LocalDateTime values between UTC and a fixed offset. Builds Entry, FoodEntry
 * and Reminder values from string-keyed maps, using a default for most missing fields. Also shows
 * tinted short Snackbars and unwraps generated components to a requested type. Stored times are
 * UTC epoch seconds or HHmm integers, and timeToHhmm and intToLocalTime convert between the HHmm
 * form and LocalTime. parseEntry relies on intToLocalTime for creation times and on
 * epochSecondToDateTime for timestamps. The EntryUtils object repeats these functions as JVM
 * static methods, some under more than one name.
 */
package app.di2

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.model.Entry
import app.model.FoodEntry
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.QuestionsType
import com.melmevio.shared.firebase.data.Reminder
import com.melmevio.shared.firebase.data.ReminderType
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.zone.ZoneOffsetTransition
import kotlin.math.max

/**
 * Throws an [IllegalStateException] with the given [message][String.format] if the given [expression] is `false`.
 */
internal inline fun checkState(expression: Boolean, message: String, vararg messageArgs: Any?) {
    // The message is formatted only when the check fails; e.g. checkState(n > 0, "bad count %d",
    // n) with n = -1 throws with "bad count -1".
    if (!expression) {
        throw IllegalStateException(message.format(*messageArgs))
    }
}

/**
 * Returns the current UTC wall-clock time with no zone attached; the helpers below treat such
 * values as UTC and shift them with toUtc and fromUtc.
 */
internal fun utcNow(): LocalDateTime {
    return LocalDateTime.now(ZoneOffset.UTC)
}

internal fun LocalDateTime.fromUtc(offset: ZoneOffset): LocalDateTime {
    // ZoneOffsetTransition.of throws when both offsets are equal, so UTC skips the shift and
    // returns the receiver with its nanoseconds intact.
    if (offset != ZoneOffset.UTC) {
        // The transition factory also rejects non-zero nanoseconds, so every shifted result has
        // whole seconds only.
        val currentTimeMillis = withNano(0)
        // dateTimeAfter is the receiver plus the offset: 12:00 with +02:00 gives 14:00, and with
        // -05:00 gives 07:00.
        return ZoneOffsetTransition.of(currentTimeMillis, ZoneOffset.UTC, offset).dateTimeAfter
    }
    return this
}

internal fun LocalDateTime.toUtc(offset: ZoneOffset): LocalDateTime {
    // Same guards as fromUtc: UTC comes back untouched, and other offsets lose their nanoseconds
    // before the transition is built.
    if (offset != ZoneOffset.UTC) {
        val currentTimeMillis = withNano(0)
        // Subtracts the offset, so 14:00 at +02:00 becomes 12:00 UTC; fromUtc with the same offset
        // reverses it.
        return ZoneOffsetTransition.of(currentTimeMillis, offset, ZoneOffset.UTC).dateTimeAfter
    }
    return this
}

/**
 * Reads the receiver as UTC, so one minute past the epoch gives 60; epochSecondToDateTime turns
 * the number back.
 */
internal fun LocalDateTime.toEpochSeconds(): Long {
    return toEpochSecond(ZoneOffset.UTC)
}

/**
 * Expects the receiver in UTC and dayEnd as a local time at offset. The day-end boundary on the
 * receiver's date is moved to UTC, and anything earlier belongs to the previous logical day. E.g.
 * with dayEnd 03:00 and offset +02:00 the boundary is 01:00 UTC, so 00:30 UTC returns the previous
 * date and 01:30 UTC returns the same date.
 */
internal fun LocalDateTime.toLogicalDate(dayEnd: LocalTime, offset: ZoneOffset): LocalDate {
    val logicalDate = this.with(dayEnd)
    if (isBefore(logicalDate.toUtc(offset))) {
        return minusDays(1).toLocalDate()
    }
    return toLocalDate()
}

/**
 * Wraps a text-only meal in a one-item list. The FoodEntry has empty download URLs and no image
 * path, uses the receiver as its saved-at time and the receiver's time of day as its creation
 * time, and gets sequence 1.
 */
internal fun LocalDateTime.singleFoodList(
    id: String, description: String, pathType: PathType
): List<FoodEntry> {
    return listOf(
        FoodEntry(
            id,
            "",
            "",
            pathType,
            null,
            this,
            sequence = 1,
            creationTime = toLocalTime(),
            textOnlyText = description
        )
    )
}

/**
 * Casts [o] to the component type [c], unwrapping component managers until a component is found.
 *
 * @param c Class<T> the component is cast to
 * @param o the component or a manager holding it
 */
fun <T> castComponent(o: Any, c: Class<T>): T {
    // Recurses through generatedComponent() until a GeneratedComponent is found. c.cast throws ClassCastException if that
    // object is not a T.
    when (o) {
        is GeneratedComponent -> {
            return c.cast(o)
        }

        is GeneratedComponentManager<*> -> return castComponent(
            o.generatedComponent(),
            c
        )

        else -> {
            // Reached for any object that is neither a component nor a manager, including an
            // object returned by a manager further down the recursion.
            throw IllegalStateException(
                "Given component holder %s does not implement %s or %s".format(
                    o.javaClass,
                    GeneratedComponent::class.java,
                    GeneratedComponentManager::class.java
                )
            )
        }
    }
}

/**
 * Resolves the string with the view's context and shows it with the clickable tint of
 * showSnackbar; showSnack below is the same call under a shorter name.
 */
internal fun View.showSnackbarResource(@StringRes messageResource: Int) {
    val message = context.getString(messageResource)
    showSnackbar(message)
}

internal fun View.showSnack(@StringRes messageResource: Int) = showSnackbarResource(messageResource)

/**
 * Shows a short Snackbar with the given message, tinted with the clickable color.
 */
internal fun View.showSnackbar(message: String) {
    Snackbar.make(
        this, message, Snackbar.LENGTH_SHORT
    ).apply {
        // The tint is resolved against the anchor view's context and replaces the Snackbar's
        // default background.
        val color = ColorStateList.valueOf(ContextCompat.getColor(this@showSnackbar.context, R.color.clickable))
        view.backgroundTintList = color
        setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
    }.show()
}

/**
 * Error counterpart of showSnackbarResource; showErrorSnackbar(Int) and showErrorSnack are further
 * names that end in the same error-tinted Snackbar.
 */
internal fun View.showErrorSnackbarResource(@StringRes messageResource: Int) {
    val message = context.getString(messageResource)
    showErrorSnackbar(message)
}

/**
 * [showErrorSnackbarResource] under the name the screens call with a string resource.
 */
internal fun View.showErrorSnackbar(@StringRes messageResource: Int) = showErrorSnackbarResource(messageResource)
internal fun View.showErrorSnack(@StringRes messageResource: Int) = showErrorSnackbarResource(messageResource)
/**
 * Takes ready text and goes straight to the String overload of showErrorSnackbar, not the resource
 * one.
 */
internal fun View.showErrorText(message: String) = showErrorSnackbar(message)

/**
 * Shows a short Snackbar with the given message, tinted with the error color.
 */
internal fun View.showErrorSnackbar(message: String) {
    Snackbar.make(
        this, message, Snackbar.LENGTH_SHORT
    ).apply {
        // Identical to showSnackbar except that the tint comes from the error color.
        val color = ColorStateList.valueOf(ContextCompat.getColor(this@showErrorSnackbar.context, R.color.error))
        view.backgroundTintList = color
        setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
    }.show()
}

/**
 * Returns the [LocalTime] as, HHmm (ie, 1745 for 5:45 PM, 652 for 6:52 AM, 0 for midnight)
 */
internal fun LocalTime.timeToHhmm(): Int {
    // Seconds and nanoseconds are dropped, so 17:45:30 also gives 1745.
    return if (this == LocalTime.MIDNIGHT) {
        0
    } else {
        // With hour 0 only the minutes remain, e.g. 00:07 gives 7, which intToLocalTime reads back
        // as 00:07.
        if (hour == 0) {
            minute
        } else {
            (hour * 100) + minute
        }
    }
}

/**
 * Builds an Entry from a stored field map. Most fields fall back to a default when absent or of
 * another type. However, creationTime is required and a few casts are unchecked, so a missing
 * creationTime or a wrongly typed value at those casts throws. The path argument goes into Entry
 * unchanged; the path inside the foods lambda is a separate local value.
 */
fun parseEntry(data: Map<String, Any>, entryID: String, path: String): Entry {
    val type: EntryType = EntryType.fromInt((data["type"] as? Long)?.toInt())

    // A missing or non-Long timestamp becomes epoch second 0, read as UTC.
    val timestamp: LocalDateTime = ((data["cUNIXTimestamp"] as? Long) ?: 0L).epochSecondToDateTime()
    val gmtOffset: Long = (data["cSecondsFromGMT"] as? Long) ?: 0L

    val challengeGroupID = data["challengeGroupID"]?.toString() ?: ""
    val challengeID = data["challengeID"]?.toString() ?: ""
    val challengeUserDataID = data["challengeUserDataID"]?.toString() ?: ""

    // If set, interpret param as the day-end minutes from midnight. If not, assume 3am.
    val dayEndMinutes: LocalTime = data["dayEndMinutes"]?.let {
        // The stored value must be a Long or the cast throws; 180 becomes 10800 seconds, i.e.
        // 03:00, and values of 1440 or more make ofSecondOfDay throw.
        LocalTime.ofSecondOfDay(it as Long * 60)
    } ?: LocalTime.of(3, 0)

    // A missing pathType defaults to 1 and so to ON; any value other than 1 or 2 becomes UNKNOWN.
    val pathType: PathType =
        when (((data["pathType"] as? Long) ?: 1L).toInt()) {
            1 -> PathType.ON
            2 -> PathType.OFF
            else -> PathType.UNKNOWN
        }

    val activitySubTypeInt = (data["subType"] as? Long)?.toInt()
    // subType is read according to type. For Activity, a missing or unmapped value becomes Cardio,
    // and 0 does too. For Liquid it becomes Other, and 4 also falls there. Every other type gets
    // null.
    val actualSubType: ActivitySubType? = when (type) {
        EntryType.Activity -> when (activitySubTypeInt) {
            1 -> ActivitySubType.Strength
            2 -> ActivitySubType.Walking
            3 -> ActivitySubType.Other
            4 -> ActivitySubType.Yoga
            else -> ActivitySubType.Cardio
        }
        EntryType.Liquid -> when (activitySubTypeInt) {
            0 -> ActivitySubType.Water
            1 -> ActivitySubType.Caffeine
            2 -> ActivitySubType.Soda
            3 -> ActivitySubType.Alcohol
            5 -> ActivitySubType.Juice
            6 -> ActivitySubType.Coffee
            7 -> ActivitySubType.Tea
            else -> ActivitySubType.Other
        }
        else -> null
    }

    // Only a HashMap is accepted, so a missing key or another Map type gives an empty list. Each
    // value must itself be a Map or the cast throws, and each key becomes the food id. Foods are
    // sorted by sequence with null treated as 0; sortedBy is stable, so ties keep the map's
    // iteration order.
    val foods = (data["foods"] as? HashMap<String, Any>)?.map {
        val value = it.value as Map<String, Any>
        val id = it.key
        val downloadURL240 = value["downloadURL_240"] as? String ?: ""
        val downloadURL1080 = value["downloadURL_1080"] as? String ?: ""

        // A missing sequence stays null here and sorts as 0 below.
        val sequence = (value["sequence"] as? Long)?.toInt()

        // Read as an HHmm integer, e.g. 652 gives 06:52; a missing value stays null.
        val timestamp1 = (value["creationTime"] as? Long)?.toInt()?.intToLocalTime()
        // getOrDefault supplies 1L only when the key is absent; a present value that is not a
        // non-null Long throws.
        val path = (value.getOrDefault("pathType", 1L) as Long).toInt()
        val foodPathType: PathType = when (path) {
            1 -> PathType.ON
            2 -> PathType.OFF
            else -> PathType.UNKNOWN
        }

        val imagePath = value["imagePath"]?.toString()
        val cUNIXTimestamp = value["cUNIXTimestamp"] as? Long
        // A missing food timestamp falls back to epoch second 0, like the entry timestamp.
        val savedAt = (cUNIXTimestamp ?: 0L).epochSecondToDateTime()

        FoodEntry(id, downloadURL240, downloadURL1080, foodPathType, imagePath, savedAt, sequence, timestamp1, value["textonly_text"]?.toString())
    }?.sortedBy { it.sequence ?: 0 } ?: emptyList()

    val quantity = data["quantity"] as? Double
    // Unlike the fields around it, creationTime has no default: a missing or non-Long value
    // throws, and an HHmm value such as 1745 becomes 17:45.
    val creationTime = (data["creationTime"] as Long).toInt().intToLocalTime()
    val description = data["description"]?.toString() ?: ""
    val qaIDs = (data["QAIDs"] as? Map<String, Map<String, Boolean>>) ?: emptyMap()
    // Lower-casing makes the match case-insensitive, so "Custom" also gives CUSTOM; null or any
    // other text gives DEFAULT.
    val questionsType = data["questionsType"]?.toString()?.lowercase().let {
        when (it) {
            "custom" -> QuestionsType.CUSTOM
            else -> QuestionsType.DEFAULT
        }
    }
    // Read as minutes; a value of another type is ignored and leaves duration null.
    val duration = data["duration"]?.let { it as? Long }?.let { Duration.ofMinutes(it) }
    val hkSourceBundelID: String = data["hkSourceBundelID"]?.toString() ?: ""
    val ownerUserID = data["userID"]?.toString() ?: ""
    // Any Number is accepted and truncated to a Long, so 12.9 becomes 12; a missing value gives 0.
    val lastCommentDate = (data["lastCommentDate"] as? Number)?.toLong() ?: 0L
    val lastOpenedDate = (data["lastOpenedDate"] as? Number)?.toLong() ?: 0L

    return Entry(
        entryID,
        timestamp,
        challengeGroupID,
        challengeID,
        challengeUserDataID,
        dayEndMinutes,
        pathType,
        type,
        actualSubType,
        foods,
        quantity,
        gmtOffset,
        path,
        description,
        qaIDs,
        questionsType,
        creationTime,
        duration,
        hkSourceBundelID,
        ownerUserID,
        lastCommentDate,
        lastOpenedDate
    )
}

/**
 * Treats the seconds as UTC with zero nanoseconds; this is the reverse of toEpochSeconds.
 */
internal fun Long.epochSecondToDateTime(): LocalDateTime {
    return LocalDateTime.ofEpochSecond(this, 0, ZoneOffset.UTC)
}

/**
 * Splits the decimal digits into hours and minutes. One or two digits are minutes past midnight,
 * so 7 gives 00:07. Longer numbers take the last two digits as minutes and the rest as hours, so
 * 652 gives 06:52. Parts out of range, such as 75 or 2460, make LocalTime.of throw.
 */
fun Int.intToLocalTime(): LocalTime {
    return when (this.toString().length) {
        0 -> LocalTime.MIDNIGHT
        1, 2 -> LocalTime.of(0, this)
        else -> LocalTime.of(this.toString().substring(0, this.toString().length - 2).toInt(), this.toString().substring(
            max(
                0,
                this.toString().length - 2
            )
        ).toInt())
    }
}

/**
 * Builds a Reminder, with a default for every missing or wrongly typed field: empty description,
 * sequence 0, inactive, time 00:00 and Timer type. time holds seconds of the day, so 30600 gives
 * 08:30, and 86400 or more makes ofSecondOfDay throw. Type 0 means Timer and any other integer
 * means Interval.
 */
fun parseReminder(data: Map<String, Any?>, id: String): Reminder {
    val description = data["description"]?.toString() ?: ""
    val sequence: Int = (data["sequence"] as? Long)?.toInt() ?: 0
    val state = data["state"] as? Boolean ?: false
    val secondsInDay = data["time"] as? Long
    val time: LocalTime = secondsInDay?.let { LocalTime.ofSecondOfDay(it) } ?: LocalTime.MIN
    val typeInt = (data["type"] as? Long)?.toInt() ?: 0
    val reminderType = if (typeInt == 0) ReminderType.Timer else ReminderType.Interval
    return Reminder(
        type = reminderType,
        description = description, time = time, sequence = sequence, id = id, active = state
    )
}

/**
 * The functions of this file under one name, as callers in Kotlin and Java call them.
 */
object EntryUtils {
    /**
     * The spread operator forwards the arguments as separate values; without it, format would
     * receive one nested array.
     */
    @JvmStatic
    fun checkState(expression: Boolean, message: String, vararg messageArgs: Any?) =
        app.di2.checkState(expression, message, *messageArgs)

    @JvmStatic
    fun utcNow(): LocalDateTime = app.di2.utcNow()

    /**
     * now and currentDateTime are further names for utcNow, and all three return the UTC
     * wall-clock time.
     */
    @JvmStatic
    fun now(): LocalDateTime = app.di2.utcNow()

    @JvmStatic
    fun currentDateTime(): LocalDateTime = app.di2.utcNow()

    @JvmStatic
    fun fromUtc(dateTime: LocalDateTime, offset: ZoneOffset): LocalDateTime = dateTime.fromUtc(offset)

    @JvmStatic
    fun toUtc(dateTime: LocalDateTime, offset: ZoneOffset): LocalDateTime = dateTime.toUtc(offset)

    @JvmStatic
    fun toEpochSeconds(dateTime: LocalDateTime): Long = dateTime.toEpochSeconds()

    @JvmStatic
    fun epochSecondToDateTime(epochSecond: Long): LocalDateTime = epochSecond.epochSecondToDateTime()

    @JvmStatic
    fun toLogicalDate(dateTime: LocalDateTime, dayEnd: LocalTime, offset: ZoneOffset): LocalDate =
        dateTime.toLogicalDate(dayEnd, offset)

    @JvmStatic
    fun parseEntry(data: Map<String, Any>, entryID: String, path: String): Entry = app.di2.parseEntry(data, entryID, path)

    /**
     * Same parsing as parseEntry under another name.
     */
    @JvmStatic
    fun fromMap(data: Map<String, Any>, entryID: String, path: String): Entry = app.di2.parseEntry(data, entryID, path)

    @JvmStatic
    fun housekeepingAppMask(): Long = app.mealdetail.compose.housekeepingAppMask()

    @JvmStatic
    fun <T> castComponent(o: Any, c: Class<T>): T = app.di2.castComponent(o, c)

    @JvmStatic
    fun showSnackbarResource(view: View, @StringRes messageResource: Int) = view.showSnackbarResource(messageResource)

    @JvmStatic
    fun showSnackbar(view: View, message: String) = view.showSnackbar(message)

    @JvmStatic
    fun showErrorSnackbarResource(view: View, @StringRes messageResource: Int) = view.showErrorSnackbarResource(messageResource)

    @JvmStatic
    fun showErrorSnackbar(view: View, message: String) = view.showErrorSnackbar(message)
}
