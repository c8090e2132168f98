package app.reminders.ui

import a1.c5_2
import com.melmevio.android.ui.reminders.RemindersListViewModel
import y0.t2_2

/**
 * The row data comes from items, while allItems alone decides the last-row flag. If the two lists
 * differ, the flag may not match the row shown.
 */
class ReminderItemsListContent(
    private val items: List<ReminderItem>,
    private val viewModel: RemindersListViewModel,
    private val allItems: List<ReminderItem>
) : Function4<t0.f_2, Int, f1.g_2, Int, Unit> {
    override fun invoke(
        itemScope: t0.f_2,
        index: Int,
        composer: f1.g_2,
        changed: Int
    ) {
        // The scope flag goes in bits 0xe as 0x4 or 0x2, and the index flag in bits 0x70 as 0x20
        // or 0x10.
        var dirty: Int = if ((changed and 0xe) == 0) {
            (if (composer.P(itemScope)) 0x4 else 0x2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.j(index)) 0x20 else 0x10
        }
        // Skipped only when dirty under mask 0x2db equals 0x92, for example 0x80 from changed with
        // 0x10 and 0x2, and composer.u() is true.
        if ((dirty and 0x2db) == 0x92 && composer.u()) {
            composer.B()
        } else {
            // Throws if index is outside items.
            val item: ReminderItem = items[index]
            // Change flags for the item content, built from the scope and index flags
            val itemDirty: Int = (dirty and 0x70) or (dirty and 0xe)
            var itemChanged: Int = if ((itemDirty and 0x70) == 0) {
                (if (composer.j(index)) 0x20 else 0x10) or itemDirty
            } else {
                itemDirty
            }
            if ((itemDirty and 0x380) == 0) {
                // The item flag sits in bits 0x380: 0x100 if composer.P returns true, else 0x80.
                itemChanged = itemChanged or if (composer.P(item)) 0x100 else 0x80
            }
            // The inner content is skipped only when itemChanged under mask 0x16d1 equals 0x490
            // and composer.u() is true.
            if (((itemChanged and 0x16d1) xor 0x490) == 0 && composer.u()) {
                composer.B()
            } else {
                c5_2.a(
                    p0.n_2.d(
                        r1.j_2.a_2.A,
                        false, null,
                        null,
                        ReminderItemClick(viewModel, item),
                        0x7
                    ), null,
                    0L, 0L, null, 0.0f,
                    t2_2.s(
                        composer,
                        -819890457,
                        true,
                        ReminderItemRow(item, index, allItems)
                    ) as Function2<f1.g_2, Int, Unit>, composer, 0x180000, 0x3e
                )
            }
        }
    }
}
