/*
 * Composable that draws one reminder as a ReminderOptionRow from its title, subtitle and enabled
 * flag.
 */
package app.reminders.ui

import androidx.compose.runtime.Composable

class ReminderItemRow(
    private val item: ReminderItem,
    private val index: Int,
    private val items: List<ReminderItem>
) {
    @Composable
    operator fun invoke() {
        // The last argument is true for every row but the last, so with three items it is false at
        // index 2.
        ReminderOptionRow(
            item.title, item.subTitle,
            item.enabled, index != items.lastIndex
        )
    }
}
