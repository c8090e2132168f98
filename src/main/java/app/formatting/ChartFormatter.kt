/*
 * Converts epoch milliseconds to UTC dates and seconds to hour-minute texts for the profile
 * charts.
 */
package app.formatting

import android.content.Context
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Dates and durations of the profile charts.
 */
class ChartFormatter(val context: Context) {
    /** The UTC date of an epoch time in milliseconds. */
    fun formatFromMilliSecondsToDate(millis: Long): LocalDate =
        Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDate()

    /** 5400 seconds give "1h 30m", 600 give "10m", under a minute "0m". */
    fun formatDuration(seconds: Long): String {
        val duration = Duration.ofSeconds(seconds)
        val hours = duration.toHours()
        // Minutes are what remains after whole hours, with seconds dropped, so 3599 gives "59m"
        // and 3600 gives "1h 0m".
        val minutes = duration.minusHours(hours).toMinutes()
        return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
    }
}
