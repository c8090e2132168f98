/*
 * Content for one lazy-list item: it reads the reminder at the index, wraps it in a Surface that
 * sends that reminder's edit event when clicked, and draws its row inside.
 */
package app.reminders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melmevio.android.ui.reminders.RemindersListViewModel

class ReminderItemsListContent(
    private val items: List<ReminderItem>,
    private val viewModel: RemindersListViewModel,
    private val allItems: List<ReminderItem>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The item comes from items, but ReminderItemRow finds the last row through allItems, so
        // the two lists must match in size and order.
        val item: ReminderItem = items[index]
        Surface(
            Modifier.clickable(onClick = ReminderItemClick(viewModel, item)),
        ) {
            ReminderItemRow(item, index, allItems)()
        }
    }
}
