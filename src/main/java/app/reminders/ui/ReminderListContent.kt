package app.reminders.ui

import com.melmevio.android.ui.reminders.RemindersListViewModel
import s0.o1_2
import y0.t2_2

class ReminderListContent(
    private val viewModel: RemindersListViewModel,
    private val enabled: Boolean,
) : Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, changed: Int) {
        // Skipped only when changed under mask 0xb equals 0x2 (for example changed = 0x2) and
        // composer.u() is true.
        if (((changed and 0xb) xor 0x2) == 0 && composer.u()) {
            composer.B()
        } else {
            // The bar content is ReminderListTopBarContent with the same viewModel and enabled.
            a1.e_2.b(
                null, w1.s_2.d, 0L,
                0.0f, null, t2_2.s(
                    composer,
                    -819892659,
                    true,
                    ReminderListTopBarContent(viewModel, enabled)
                ) as Function3<o1_2, f1.g_2, Int, Unit>, composer, 0x30030, 0x1d
            )
        }
    }
}
