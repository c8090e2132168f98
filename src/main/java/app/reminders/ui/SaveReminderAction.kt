package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel

import java.time.LocalTime

import kotlin.Lazy


/**
 * Saves the reminder with the values read at the moment of the click.
 */
class SaveReminderAction(
    private val viewModel: ReminderAddViewModel,
    private val enabled: Lazy<Boolean>,
    private val time: Lazy<LocalTime>,
    private val message: Lazy<String>
) : () -> Unit {
    override fun invoke() {
        // All values are read before launching, so the coroutine saves what was shown at click
        // time.
        val isEnabled = enabled.value
        val reminderTime = timeOf(time)
        val text = textOf(message)
        viewModel.launch {
            viewModel.saveReminder(isEnabled, reminderTime, text)
        }
    }
}
