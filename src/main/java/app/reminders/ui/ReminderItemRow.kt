package app.reminders.ui

class ReminderItemRow(
    private val item: ReminderItem,
    private val index: Int,
    private val items: List<ReminderItem>
) : Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, changed: Int) {
        if (((changed and 0xb) xor 0x2) == 0 && composer.u()) {
            composer.B()
        } else {
            // The fourth flag is true for every row but the last; with three items, index 2 gets
            // false.
            ReminderOptionRow(
                item.title, item.subTitle,
                item.enabled, index != items.lastIndex, composer, 0x0
            )
        }
    }
}
