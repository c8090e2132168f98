package app.reminders.ui

import a1.k6_2
import a1.w1_2
import comingsoon.AppFonts
import com.melmevio.android.R
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import f1.g_2
import k3.l_2
import kotlin.jvm.internal.Lambda

/**
 * Draws the back button, title and an optional trailing action inside the layout held by
 * reminderFormState, which the caller also passes to k3.j_2.b.
 */
class ReminderAddSheetLambda(
    val reminderFormState: l_2,
    changed: Int,
    val onDismiss: () -> Unit,
    val screenState: ReminderAddScreenState,
    val model: ReminderAddViewModel
) : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        // The body is skipped only when (changed and 11) equals 2 and composer.u() is true. For
        // example, changed = 6 gives 2 and can skip, while changed = 3 gives 1 and always draws.
        if (changed and 11 xor 2 != 0 || !composer.u()) {
            reminderFormState.d()
            val scope: l_2 = reminderFormState
            // d() runs on the shared state before the refs are read, so keep this order.
            val refs = scope.c()
            val backRef = refs.a()
            val titleRef = refs.b()
            val actionRef = refs.c()
            val onBackClick = ReminderAddBackAction(model)
            val modifier = r1.j_2.a_2.A
            w1_2.a(
                onBackClick,
                scope.a(modifier, backRef, ReminderTitleConstraints),
                false,
                null,
                ReminderAddComposables.backButtonLambda,
                composer,
                24576,
                12
            )
            val title = w1.i_2.c0(R.string.reminder_title, composer)
            val fontWeight = x2.s_2.O
            val fontFamily = AppFonts.robotoFontFamily
            val color = p2.c_2.a(R.color.text_dark_2, composer)
            val fontSize = t2.e_2.r(18)
            k6_2.c(
                title,
                scope.a(modifier, titleRef, ReminderItemConstraints),
                color,
                fontSize,
                null,
                fontWeight,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                1772544,
                0,
                65424
            )
            // The trailing action appears only for a loaded reminder. A reminder still being
            // created gets the back button and title alone.
            if (screenState is ReminderLoaded) {
                a1.o_2.b(
                    ReminderAddCancelAction(model),
                    scope.a(modifier, actionRef, ReminderRowConstraints),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ReminderAddComposables.deleteButtonLambda,
                    composer,
                    805306368,
                    508
                )
            }
        } else {
            composer.B()
        }
    }
}
