package connect

import com.melmevio.android.R

internal fun ConnectTabsItem(
    state: ConnectMainViewState,
    onTabSelected: Function1<Int, Unit>,
    changed: Int
): Function3<t0.f_2, f1.g_2, Int, Unit> =
    { _, composer, itemChanged ->
        if (((itemChanged and 0x51) xor 0x10) == 0 && composer.u()) {
            // Skipped only when (flags & 0x51) equals 0x10, such as 0x10 or 0x12, and the composer
            // agrees.
            composer.B()
        } else {
            // Title order sets the tab indices: 0 is latest meal, 1 is connections.
            val tabTitles = listOf(
                w1.i_2.c0(R.string.latest_meal, composer),
                w1.i_2.c0(R.string.my_connections, composer)
            )
            val selectedTabIndex = state.selectedTabIndex
            val modifier3 = vc.a_2.w(r1.j_2.a_2.A, 16f, 0f, 2)
            composer.e(1157296644)
            val invalid = composer.P(onTabSelected)
            var onTabSelected2 = composer.g()
            // Reuse the remembered handler while the callback stays the same.
            if (invalid || onTabSelected2 === f1.g_2.a_2.b) {
                onTabSelected2 = TabIndexChangeHandler(onTabSelected)
                composer.H(onTabSelected2)
            }
            composer.L()
            @Suppress("UNCHECKED_CAST")
            player.ScrollableTabRow(
                modifier3,
                tabTitles,
                selectedTabIndex,
                onTabSelected2 as Function1<Int, Unit>,
                composer,
                6,
                0
            )
            cf.d_2.f(s0.t1_2.j(r1.j_2.a_2.A, 32f), composer, 6)
        }
    }
