package app.reminders.ui

import a1.c5_2
import com.melmevio.android.ui.reminders.RemindersListViewModel
import y0.t2_2

class ReminderListScaffold(
    private val viewModel: RemindersListViewModel,
) : Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, changed: Int) {
        // Skipped only when changed under mask 0xb equals 0x2 and composer.u() is true.
        if (((changed and 0xb) xor 0x2) == 0 && composer.u()) {
            composer.B()
        } else {
            // Renders ReminderListFabContent through c5_2.a, with 4.0f as the sixth argument and
            // flags 0x1b0000, 0x1f.
            c5_2.a(
                null, null,
                0L, 0L, null,
                4.0f, t2_2.s(
                    composer,
                    -819893409, true,
                    ReminderListFabContent(viewModel)
                ) as Function2<f1.g_2, Int, Unit>, composer, 0x1b0000, 0x1f
            )
        }
    }
}
