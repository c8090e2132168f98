package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel
import f1.g_2
import k3.l_2
import kotlin.jvm.internal.Lambda
import s0.o1_2
import s0.t1_2
import y0.t2_2

class ReminderAddTopBarContent(
    val screenState: ReminderAddScreenState,
    val model: ReminderAddViewModel
) : Lambda<Unit>(3), Function3<o1_2, g_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(topAppBarScope: o1_2, composer: g_2, changed: Int) {
        // The body is skipped only when (changed and 81) equals 16 and composer.u() is true. For
        // example, changed = 16 can skip, while 17 or 80 always draws.
        if (changed and 81 xor 16 != 0 || !composer.u()) {
            val modifier = t1_2.h(r1.j_2.a_2.A, 1.0f)
            val reminderScreenState = screenState
            val reminderScreenAction = model
            // Every e() call here is closed by a matching L(), and the outer one at -270267587 is
            // closed last. Keep them balanced when adding steps.
            composer.e(-270267587)
            // Each value below is created once and then kept in the composition
            composer.e(-3687241)
            var measurerValue = composer.g()
            val valueHolder = g_2.a_2.b
            // A new value is made only when the slot returns the g_2.a_2.b marker, checked by
            // identity. The cast below requires this slot to hold a k3.x_2.
            if (measurerValue === valueHolder) {
                measurerValue = k3.x_2()
                composer.H(measurerValue)
            }
            composer.L()
            val reminderListenerWrapper = measurerValue as k3.x_2
            composer.e(-3687241)
            var scopeValue = composer.g()
            if (scopeValue === valueHolder) {
                scopeValue = l_2()
                composer.H(scopeValue)
            }
            composer.L()
            val formImpl: l_2 = scopeValue as l_2
            composer.e(-3687241)
            var stateValue = composer.g()
            if (stateValue === valueHolder) {
                stateValue = t2_2.E(false, null, 2, null)
                composer.H(stateValue)
            }
            composer.L()
            // formImpl goes both here and into the sheet content, so both must get this same
            // instance.
            val pair = k3.j_2.b(
                257,
                formImpl,
                stateValue as f1.w0_2,
                reminderListenerWrapper,
                composer,
                4544
            )
            val semanticData = pair.first as k2.x_2
            // The second half of the pair reaches ReminderAddSheetLambda as onDismiss.
            val options = pair.second as () -> Unit
            k2.p_2.a(
                q2.q_2.b(modifier, false, ReminderSemanticsBinder(reminderListenerWrapper), 1),
                t2_2.s(
                    composer,
                    -819894182,
                    true,
                    ReminderAddSheetLambda(formImpl, 6, options, reminderScreenState, reminderScreenAction)
                ) as Function2<Any?, Any?, Unit>,
                semanticData,
                composer,
                48,
                0
            )
            composer.L()
        } else {
            composer.B()
        }
    }
}
