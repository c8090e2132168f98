package app.notifications

internal class NotificationsScaffoldContentLambda(
    private val items: List<WithItem>,
    private val onComposable: Function1<NotificationListItemWithItem, Unit>,
    private val viewModel: Function1<NotificationListItemWithItem, Unit>
) : Function3<s0.h1_2, f1.g_2, Int, Unit> {

    override fun invoke(paddingValues: s0.h1_2, composer: f1.g_2, changed: Int) {
        // Only when bits 0xe are still clear does this record 4 if composer.P(paddingValues) is
        // true, else 2.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.P(paddingValues)) 4 else 2) else changed
        if (((dirty and 0x5b) xor 0x12) == 0 && composer.u()) {
            composer.B()
        } else {
            t0.e_2.b(
                vc.a_2.t(r1.j_2.a_2.A, paddingValues),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                { scope: t0.i0_2 ->
                    t0.i0_2.a_2.a(scope, null, null, NotificationsComposableSingletons.headerItem, 3, null)
                    // An empty list still gets the header and the bottom spacer. Only the middle
                    // is replaced by emptyStateItem.
                    if (items.isEmpty()) {
                        t0.i0_2.a_2.a(scope, null, null, NotificationsComposableSingletons.emptyStateItem, 3, null)
                    } else {
                        val list = items
                        // Returns null for every item, whatever its class.
                        val contentType: (WithItem) -> Any? = { null }
                        scope.c(
                            list.size,
                            null,
                            { index: Int -> contentType(list[index]) },
                            y0.t2_2.t(
                                -632812321,
                                true
                            ) { itemScope: t0.f_2, index: Int, itemComposer: f1.g_2, itemChanged: Int ->
                                var itemDirty = if ((itemChanged and 0xe) == 0) {
                                    (if (itemComposer.P(itemScope)) 4 else 2) or itemChanged
                                } else {
                                    itemChanged
                                }
                                // Index bits sit at 0x70: 32 when itemComposer.j(index) is true,
                                // else 16.
                                if ((itemChanged and 0x70) == 0) {
                                    itemDirty = itemDirty or (if (itemComposer.j(index)) 32 else 16)
                                }
                                // 146 is 2 + 16 + 128, compared against the bits kept by 0x2db.
                                if ((itemDirty and 0x2db) == 146 && itemComposer.u()) {
                                    itemComposer.B()
                                } else {
                                    val item = list[index]
                                    // Only the scope bits survive here, so the 0x70 test below is
                                    // always zero and P(item) is always called.
                                    val scopeDirty = itemDirty and 0xe
                                    // The item itself is tracked in the 0x70 bits of the change mask
                                    val itemMask = if ((scopeDirty and 0x70) == 0) {
                                        // 32 when itemComposer.P(item) is true, else 16.
                                        scopeDirty or (if (!itemComposer.P(item)) 16 else 32)
                                    } else {
                                        scopeDirty
                                    }
                                    // 0x90 is 16 + 128. The body is skipped only with exactly
                                    // those bits under 0x2d1 and itemComposer.u() true.
                                    if (((itemMask and 0x2d1) xor 0x90) == 0 && itemComposer.u()) {
                                        itemComposer.B()
                                    } else if (item is NotificationListItemWithItem) {
                                        // Both lambdas capture item, so each row reports its own
                                        // entry to onComposable or viewModel.
                                        NotificationRow(
                                            item,
                                            { onComposable(item) },
                                            { viewModel(item) },
                                            itemComposer,
                                            8
                                        )
                                    } else if (item is SectionTitle) {
                                        SectionTitleRow(item.title, itemComposer, 0)
                                    } else if (item == LoadingItem) {
                                        // Items of any other WithItem type fall through every
                                        // branch and draw nothing.
                                        SpacerItem(itemComposer, 0)
                                    }
                                }
                            } as Function4<t0.f_2, Int, f1.g_2, Int, Unit>
                        )
                    }
                    // Added after either branch, so the bottom spacer always ends the list.
                    t0.i0_2.a_2.a(scope, null, null, NotificationsComposableSingletons.bottomSpacerItem, 3, null)
                },
                composer,
                0,
                254
            )
        }
    }
}
