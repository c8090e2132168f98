package app.reminders.ui

import com.melmevio.android.ui.reminders.RemindersListViewModel
import f1.g_2
import f1.h2_2
import kotlin.jvm.internal.Lambda
import s0.h1_2

class RemindersListScaffoldContent(
    val listState: h2_2<ReminderListState>,
    val model: RemindersListViewModel
) : Lambda<Unit>(3), Function3<h1_2, g_2, Int, Unit> {
    /**
     * This lambda is the reminders list page body. The scaffold's contentPadding is applied before
     * the list is laid out.
     */
    override fun invoke(contentPadding: h1_2, composer: g_2, changed: Int) {
        var dirty = changed
        // Bit 4 or 2 is set only when the caller left the low bits (mask 14) clear. For example,
        // changed = 0 with P() false gives dirty = 2.
        if (changed and 14 == 0) {
            dirty = changed or (if (composer.P(contentPadding)) 4 else 2)
        }
        // The body is skipped only when (dirty and 91) equals 18 and composer.u() is true, for
        // example dirty = 18.
        if (dirty and 91 xor 18 != 0 || !composer.u()) {
            t0.e_2.b(
                vc.a_2.t(r1.j_2.a_2.A, contentPadding),
                null,
                vc.a_2.e(0.0f, 0.0f, 0.0f, 16.0f, 7),
                false,
                null,
                null,
                null,
                false,
                RemindersListLazyColumnContent(listState, model),
                composer,
                384,
                250
            )
        } else {
            composer.B()
        }
    }
}
