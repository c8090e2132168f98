/*
 * Holds the app context for reminder strings and lazily built 24- and 12-hour clock patterns for
 * timer reminder times.
 */
package app.formatting

import android.content.Context
import java.time.format.DateTimeFormatter

/**
 * The texts of the reminders list: the app context for its strings and the clock patterns of a
 * timer reminder's time.
 */
class ReminderFormatter(val appContext: Context) {
    val timeFormatter24: Lazy<DateTimeFormatter> = lazy { DateTimeFormatter.ofPattern("H:mm") }
    val timeFormatter12: Lazy<DateTimeFormatter> = lazy { DateTimeFormatter.ofPattern("h:mm a") }
}
