package app.reminders.ui

import com.melmevio.android.ui.reminders.RemindersListViewModel
import f1.h2_2
import kotlin.jvm.internal.Lambda
import y0.t2_2

class RemindersListLazyColumnContent(
    val listState: h2_2<ReminderListState>,
    val model: RemindersListViewModel
) : Lambda<Unit>(1), Function1<t0.i0_2, Unit> {
    /**
     * Each row is drawn only when reminders are loaded and the list is non-null. Any other state
     * adds no items at all.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyState: t0.i0_2) {
        val reminderListState: Any? = listState.value
        val loadedState: RemindersLoadedState? = reminderListState as? RemindersLoadedState
        if (loadedState != null) {
            val reminders = loadedState.reminders
            if (reminders != null) {
                // The item count and ReminderItemLookup take the same list, so each lookup index
                // stays within 0 until reminders.size.
                lazyState.c(
                    reminders.size,
                    null,
                    ReminderItemLookup(reminders),
                    t2_2.t(
                        -1091073711,
                        true,
                        ReminderItemsListContent(reminders, model, reminders)
                    ) as Function4<Any?, Any?, Any?, Any?, Unit>
                )
            }
        }
    }
}
