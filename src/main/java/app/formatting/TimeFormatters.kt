/*
 * Holds date and clock patterns for meal entries; formatTime chooses the clock from the device
 * setting on each call.
 */
package app.formatting

import android.content.Context
import android.text.format.DateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Clock and date patterns for meal entries. Which clock applies follows the device setting each
 * time a time is formatted.
 */
class TimeFormatters(val context: Context) {
    /** The date of a meal (its time has the clock formatters below). */
    val timeFormatter: Lazy<DateTimeFormatter> = lazy { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }
    val timeFormatter24Hour: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")
    val timeFormatter12Hour: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
    /**
     * Aliases of the two clock patterns, under the callers' names.
     */
    val twentyFourHourFormatter: DateTimeFormatter get() = timeFormatter24Hour
    val twelveHourFormatter: DateTimeFormatter get() = timeFormatter12Hour
    val subtitleDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, MMM d")

    /**
     * In an English locale, 13:05 gives "13:05" on a 24-hour device and "1:05 PM" otherwise.
     */
    fun formatTime(dateTime: LocalDateTime): String =
        dateTime.format(if (DateFormat.is24HourFormat(context)) timeFormatter24Hour else timeFormatter12Hour)
}
