package app.formatting

import android.content.Context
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
    val formatter24Hour: DateTimeFormatter get() = timeFormatter24Hour
    val formatter12Hour: DateTimeFormatter get() = timeFormatter12Hour

    /** Weekday name, for days of the past week. */
    val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE")
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")

    fun zoneOffset(): ZoneOffset = OffsetDateTime.now().offset

    /** The profile's web link: the text to show (without the scheme) and the full url. */
    fun buildShareLink(ownShareCode: String, userId: String?): Pair<String, String> {
        val url = "https://melmevio.invalid/profile/$userId/$ownShareCode"
        return url.removePrefix("https://") to url
    }

    val zone: ZoneOffset get() = zoneOffset()
}
