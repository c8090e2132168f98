/*
 * Fills a LazyColumn with one item per reminder, taken from the list state when the content block
 * runs. Any state that is not a loaded one, and a loaded state with a null list, give no items.
 */
package app.reminders.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.melmevio.android.ui.reminders.RemindersListViewModel
import kotlin.jvm.internal.Lambda

class RemindersListLazyColumnContent(
    val listState: State<ReminderListState>,
    val model: RemindersListViewModel
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyState: LazyListScope) {
        val reminderListState: Any? = listState.value
        val loadedState: RemindersLoadedState? = reminderListState as? RemindersLoadedState
        if (loadedState != null) {
            val reminders = loadedState.reminders
            if (reminders != null) {
                // Keys are null, so items are keyed by position. The third argument fills the
                // contentType slot, and each row composes ReminderItemsListContent for its index.
                lazyState.items(
                    reminders.size,
                    null,
                    ReminderItemLookup(reminders),
                ) { index ->
                    ReminderItemsListContent(reminders, model, reminders)(this, index)
                }
            }
        }
    }
}
