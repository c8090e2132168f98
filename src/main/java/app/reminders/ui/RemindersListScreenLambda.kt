package app.reminders.ui

import a1.s3_2
import com.melmevio.android.ui.reminders.RemindersListViewModel
import f1.g_2
import f1.h2_2
import kotlin.jvm.internal.Lambda
import y0.t2_2

/**
 * This lambda builds the reminders list page from three slots. The first gets isNavIconClose, the
 * second the model, and the last the list body.
 */
class RemindersListScreenLambda(
    val model: RemindersListViewModel,
    val isNavIconClose: Boolean,
    val listState: h2_2<ReminderListState>
) : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: g_2, changed: Int) {
        // The body is skipped only when (changed and 11) equals 2 and composer.u() is true. For
        // example, changed = 2 can skip, while changed = 0 always draws.
        if (changed and 11 xor 2 != 0 || !composer.u()) {
            s3_2.a(
                null,
                null,
                t2_2.s(
                    composer,
                    -819892726,
                    true,
                    ReminderListContent(model, isNavIconClose)
                ) as Function2<Any?, Any?, Unit>,
                t2_2.s(
                    composer,
                    -819893457,
                    true,
                    ReminderListScaffold(model)
                ) as Function2<Any?, Any?, Unit>,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                t2_2.s(
                    composer,
                    -819894220,
                    true,
                    RemindersListScaffoldContent(listState, model)
                ) as Function3<Any?, Any?, Any?, Unit>,
                composer,
                3456,
                12582912,
                131059
            )
        } else {
            composer.B()
        }
    }
}
