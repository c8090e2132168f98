/*
 * Formats liquid quantities, entry times, dates and durations; as a function of a Triple it
 * formats a timeline footer item through TimelineFooterFormatter. Quantities stay in ounces until
 * formatted and are converted to millilitres only for metric output.
 */
package app.formatting

import android.content.Context
import app.model.Entry
import android.text.format.DateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Liquid quantities, dates and durations of the timeline and profile. Quantities are kept in US
 * fluid ounces and shown in millilitres for the metric system.
 */
class MeasurementFormatter(val context: Context) : (Triple<Number, Number, LocalDate>) -> String {
    /**
     * No locale is given, so day and month names follow the device default.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("EEE, MMM d")

    /** 16.907 oz gives "500 ml" when metric and "17 oz" otherwise. */
    fun format(quantity: Double, isMetric: Boolean): String =
        if (isMetric) "${(quantity * 29.57).roundToInt()} ml" else "${quantity.roundToInt()} oz"

    /** A timeline footer item: the day's on-path share and the day. */
    override fun invoke(value: Triple<Number, Number, LocalDate>): String = TimelineFooterFormatter(this)(value)

    /** The liquid entries' total quantity, or null when there are none. */
    fun formatLiquids(entries: List<Entry>, isMetric: Boolean): String? =
        entries.takeIf { it.isNotEmpty() }?.let { list -> format(list.sumOf { it.quantity ?: 0.0 }, isMetric) }

    /** The entry's local time of day, on the device's 12- or 24-hour clock. */
    fun formatTime(entry: Entry): String =
        entry.localDateTime.format(DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "H:mm" else "h:mm a"))

    fun formatDate(date: LocalDate): String = date.format(dateFormatter)

    /** 2 h 15 min gives "2h 15m" and 45 min "45m"; under a minute gives an empty text. */
    fun formatDuration(duration: Duration): String {
        val hours = duration.toHours()
        // Minutes are those left after whole hours, with seconds dropped: 2h 15m 40s gives 2 hours
        // and 15 minutes.
        val minutes = duration.minusHours(hours).toMinutes()
        return when {
            hours > 0 -> "${hours}h ${minutes}m"
            // With no hours, only whole minutes show, so 59 seconds fall to the empty case.
            minutes > 0 -> "${minutes}m"
            else -> ""
        }
    }

    /**
     * Callable only where a MeasurementFormatter is the receiver in scope, for example inside
     * with(formatter).
     */
    fun Duration.averageIntervalFormat(): String = formatDuration(this)
}
