/*
 * Holds clock and date patterns and formats chat separators, last-meal lines, error texts and
 * share links. UTC times are shifted to the device's current offset or, for a friend's meal, to
 * the meal's own offset before formatting.
 */
package app.formatting

import android.content.Context
import android.text.format.DateFormat
import com.melmevio.android.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Time and day patterns for chat and friend lists, and the device's current offset that UTC times
 * are shown at.
 */
class DateTimeFormatters(val context: Context) {
    val timeFormatter24Hour: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")
    val timeFormatter12Hour: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
    /**
     * Aliases of the two clock patterns above, under the callers' names.
     */
    val formatter24Hour: DateTimeFormatter get() = timeFormatter24Hour
    val formatter12Hour: DateTimeFormatter get() = timeFormatter12Hour

    /** Weekday name, for days of the past week. */
    val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE")
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")

    /**
     * Read anew on each call, so a daylight-saving change is picked up.
     */
    fun zoneOffset(): ZoneOffset = OffsetDateTime.now().offset

    val zone: ZoneOffset get() = zoneOffset()

    // A backend error text, or the generic one when there is none.
    fun messageFor(errorCode: String?): String = errorCode ?: context.getString(R.string.error_unexpected)

    /**
     * Same as messageFor: a null code gives the generic error string.
     */
    fun errorMessage(errorCode: String?): String = messageFor(errorCode)

    // The web link of the user's shared profile; both parts are the link.
    fun buildShareLink(ownShareCode: String, userId: String?): Pair<String, String> {
        // A null user id fills its place in the link with an empty text.
        val link = context.getString(R.string.web_share_url, userId.orEmpty(), ownShareCode)
        return link to link
    }

    // The day of a chat message (UTC) at the device's offset, as the separator shows it.
    fun formatIsoDateToSeparatorDate(date: LocalDateTime?): String =
        date?.atOffset(ZoneOffset.UTC)?.withOffsetSameInstant(zoneOffset())?.format(dateFormatter).orEmpty()

    /**
     * A friend's last meal (stored in UTC with its own offset in seconds): today, yesterday or the
     * date, with the time at that offset.
     */
    fun formatLastMeal(date: LocalDateTime, offsetSeconds: Long, isFriends: Boolean): String {
        // The stored UTC time is moved to the meal's offset: 23:30 UTC with -18000 seconds gives
        // 18:30 that day. offsetSeconds must lie within ±18 hours, or ZoneOffset throws.
        val then = date.atOffset(ZoneOffset.UTC).withOffsetSameInstant(ZoneOffset.ofTotalSeconds(offsetSeconds.toInt()))
        val time = then.format(if (DateFormat.is24HourFormat(context)) timeFormatter24Hour else timeFormatter12Hour)
        // Today is the device's date, so the meal day at the friend's offset is compared with the
        // viewer's calendar.
        val today = LocalDate.now()
        return when (then.toLocalDate()) {
            today -> context.getString(R.string.last_meal_today, time)
            today.minusDays(1) -> context.getString(R.string.last_meal_yesterday, time)
            else -> context.getString(R.string.last_meal_date, then.format(dateFormatter), time)
        }
    }
}
