package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel

import java.time.LocalTime

import kotlin.Lazy

/**
 * Sets the hour of the reminder time, keeping the time at 00:01 or later.
 */
class HourChangeHandler(
    private val viewModel: ReminderAddViewModel,
    private val time: Lazy<LocalTime>
) : (Int) -> Unit {
    override fun invoke(hour: Int) {
        // Midnight is raised to 00:01: hour 0 with minute 0 gives 00:01.
        return viewModel.updateTime(timeOf(time).withHour(hour).coerceAtLeast(LocalTime.of(0, 1)))
    }
}
