package app.reminders.ui

import com.melmevio.android.ui.reminders.RemindersListViewModel

class ReminderListFabContent(
    private val viewModel: RemindersListViewModel,
) : Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, changed: Int) {
        if (((changed and 0xb) xor 0x2) == 0 && composer.u()) {
            composer.B()
        } else {
            // The add action goes first and the dismiss action second. Swapping them swaps which
            // event each one sends.
            ReminderTimingOptions(ReminderListActionC(viewModel), ReminderListActionB(viewModel), composer, 0x0)
        }
    }
}
