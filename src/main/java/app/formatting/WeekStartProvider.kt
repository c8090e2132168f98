/*
 * Supplies WeekFields for a start day: Sunday gives SUNDAY_START, and every other day gives ISO,
 * which starts on Monday.
 */
package app.formatting

import java.time.DayOfWeek
import java.time.temporal.WeekFields

/**
 * Custom week start [WeekFields] provider.
 */
class WeekStartProvider(private val startDay: DayOfWeek) : () -> Any {

    override fun invoke(): Any =
        if (startDay == DayOfWeek.SUNDAY) {
            WeekFields.SUNDAY_START
        } else {
            WeekFields.ISO
        }
}
