/*
 * Formats the day recap's texts through a shared MeasurementFormatter for volumes and durations,
 * and through its own US-locale patterns for day names, dates and times of day.
 */
package app.domain

import android.content.Context
import app.formatting.MeasurementFormatter
import android.text.format.DateFormat
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The texts of the day recap: its dates, note titles, liquid volumes and durations.
 */
class TorleVanFormatter(val context: Context) {
    private val measurementFormatter = MeasurementFormatter(context)

    /**
     * The US locale keeps day and month names English whatever the device language.
     */
    val dayFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.US)
    val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
    val montageDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.US)

    /**
     * Picks the device's 12- or 24-hour clock on every call, so 8:05 gives "8:05 AM" or "8:05".
     */
    private fun formatTime(time: LocalTime): String =
        time.format(DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "H:mm" else "h:mm a", Locale.US))

    /** A quantity kept in US fluid ounces, in the user's system. */
    fun formatVolume(value: Double, system: UserMeasurementSystem): String =
        measurementFormatter.format(value, system == UserMeasurementSystem.Metric)

    /**
     * Wraps the seconds in a Duration; under sixty seconds the shared formatter gives an empty
     * text.
     */
    fun formatSeconds(seconds: Long): String = measurementFormatter.formatDuration(Duration.ofSeconds(seconds))

    /** "8:05 AM · Calm, Rested" */
    fun formatFeelingTitle(time: LocalTime, answers: String): String =
        listOf(formatTime(time), answers).filter { it.isNotBlank() }.joinToString(" · ")

    /** "8:05 AM · Water" */
    fun formatNoteTitle(time: LocalTime, type: EntryType, subType: ActivitySubType?): String =
        "${formatTime(time)} · ${subType?.name ?: type.name}"

    /** The time between meals; nothing when there is none. */
    fun formatFrequency(frequency: Duration): String = measurementFormatter.formatDuration(frequency)

    /**
     * A null duration gives an empty text, as does one under a minute.
     */
    fun formatDuration(duration: Duration?): String = duration?.let(measurementFormatter::formatDuration) ?: ""
}
