/*
 * Checks the app's text formatters under Robolectric, with the application as their context.
 * MeasurementFormatter covers liquids and durations, TimelineFooterFormatter is built on top of
 * it, and TimeFormatters follows the device's 12/24-hour setting.
 */
package app.formatting

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class FormattersTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun liquidsAreShownInMillilitresOnlyForTheMetricSystem() {
        val formatter = MeasurementFormatter(context)

        // The amount comes in ounces: with true it is converted to millilitres and rounded, so
        // 16.907 gives 500 ml, while false prints the ounces as given.
        assertEquals("500 ml", formatter.format(16.907, true))
        assertEquals("16 oz", formatter.format(16.0, false))
    }

    @Test
    fun durationsDropSecondsAndUnderAMinuteIsEmpty() {
        val formatter = MeasurementFormatter(context)

        // 135 minutes splits into 2h and 15m, under an hour only minutes show, and 30 seconds has
        // no whole minute, so the result is empty.
        assertEquals("2h 15m", formatter.formatDuration(Duration.ofMinutes(135)))
        assertEquals("45m", formatter.formatDuration(Duration.ofMinutes(45)))
        assertEquals("", formatter.formatDuration(Duration.ofSeconds(30)))
    }

    @Test
    fun footerNamesTodayAndClampsAnEmptyTotal() {
        val footer = TimelineFooterFormatter(MeasurementFormatter(context))

        // The triple is (on path, total, date): 3 of 4 is 75%, and a total of 0 is treated as 1,
        // so 3 of 0 gives 300%.
        assertEquals("75% on path · Today", footer(Triple(3, 4, LocalDate.now())))
        assertEquals("300% on path · Yesterday", footer(Triple(3, 0, LocalDate.now().minusDays(1))))
    }

    @Test
    fun mealTimeFollowsTheDeviceClock() {
        val formatters = TimeFormatters(context)
        val time = LocalDateTime.of(2024, 3, 1, 14, 5)

        // The same formatter gives both results, so formatTime reads the setting on each call:
        // "24" gives 14:05, "12" gives 2:05 PM.
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
        assertEquals("14:05", formatters.formatTime(time))
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "12")
        assertEquals("2:05 PM", formatters.formatTime(time))
    }
}
