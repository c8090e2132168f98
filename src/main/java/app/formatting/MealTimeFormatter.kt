/*
 * Supplies date and clock patterns for a meal's last-meal line; the clock formatters are built
 * anew on each call.
 */
package app.formatting

import android.content.Context
import java.time.format.DateTimeFormatter

/**
 * Time and date patterns for the last-meal line of a meal's detail.
 */
class MealTimeFormatter(val context: Context) {
    val dateFormatterNew: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d")

    fun timeFormatter24Hour(): DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")

    fun timeFormatter12Hour(): DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
}
