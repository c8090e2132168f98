/*
 * Turns a (count, max, date) triple into a footer line showing the floored percentage and a today,
 * yesterday or formatted date label.
 */
package app.formatting

import com.melmevio.android.R
import java.time.LocalDate
import kotlin.math.floor

class TimelineFooterFormatter(private val footerFormatter: MeasurementFormatter) : (Triple<Number, Number, LocalDate>) -> String {
    override fun invoke(value: Triple<Number, Number, LocalDate>): String {
        // A max below 1 counts as 1, which avoids division by zero. Count 2 of max 3 gives
        // floor(66.67) = 66.
        val maxCount = if (value.second.toInt() < 1) 1 else value.second.toInt()

        val onPathPercentage = floor((value.first.toFloat() * 100f) / maxCount.toFloat()).toInt()

        // Compares the date against LocalDate.now() in the system default time zone.
        val day = when (value.third) {
            LocalDate.now() -> {
                footerFormatter.context.resources.getString(R.string.today)
            }
            LocalDate.now().minusDays(1) -> {
                footerFormatter.context.resources.getString(R.string.yesterday)
            }
            else -> {
                footerFormatter.formatDate(value.third)
            }
        }
        return footerFormatter.context.resources.getString(R.string.timeline_footer_item, onPathPercentage, day)
    }
}
