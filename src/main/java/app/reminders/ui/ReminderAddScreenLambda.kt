package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel
import f1.g_2
import kotlin.jvm.internal.Lambda
import y0.t2_2

/**
 * This lambda wraps ReminderAddTopBarContent as the three-argument slot of a1.e_2.b.
 */
class ReminderAddScreenLambda(
    val screenState: ReminderAddScreenState,
    val model: ReminderAddViewModel
) : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: g_2, changed: Int) {
        // The body is skipped only when (changed and 11) equals 2 and composer.u() is true.
        // Otherwise it always redraws.
        if (changed and 11 xor 2 != 0 || !composer.u()) {
            a1.e_2.b(
                null,
                w1.s_2.d,
                0L,
                0.0f,
                null,
                t2_2.s(
                    composer,
                    -819892099,
                    true,
                    ReminderAddTopBarContent(screenState, model)
                ) as Function3<Any?, Any?, Any?, Unit>,
                composer,
                196656,
                29
            )
        } else {
            composer.B()
        }
    }
}
