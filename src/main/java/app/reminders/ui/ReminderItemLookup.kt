/*
 * Maps every index to null, but items[index] still throws for an out-of-range index.
 */
package app.reminders.ui

class ReminderItemLookup(
    private val items: List<ReminderItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
