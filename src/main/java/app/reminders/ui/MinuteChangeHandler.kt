package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel

import java.time.LocalTime

import kotlin.Lazy

/**
 * Sets the minute of the reminder time, keeping the time at 00:01 or later.
 */
class MinuteChangeHandler(
    private val viewModel: ReminderAddViewModel,
    private val time: Lazy<LocalTime>
) : (Int) -> Unit {
    override fun invoke(minute: Int) {
        // Minute must be 0 to 59 or withMinute throws. 00:00 becomes 00:01.
        return viewModel.updateTime(timeOf(time).withMinute(minute).coerceAtLeast(LocalTime.of(0, 1)))
    }
}
