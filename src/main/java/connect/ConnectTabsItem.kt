/*
 * Builds a lazy list item showing player.ScrollableTabRow with two localized titles, latest meal
 * then my connections, marking state.selectedTabIndex, followed by 32 dp of space. Tab clicks
 * reach onTabSelected through a remembered wrapper.
 */
package connect

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R

/**
 * Index 0 selects the latest meal tab and 1 the connections tab, in the order of tabTitles; a
 * different onTabSelected rebuilds the wrapper.
 */
internal fun ConnectTabsItem(
    state: ConnectMainViewState,
    onTabSelected: Function1<Int, Unit>,
    changed: Int
): @Composable LazyItemScope.() -> Unit =
    {
        val tabTitles = listOf(
            stringResource(R.string.latest_meal),
            stringResource(R.string.my_connections)
        )
        val selectedTabIndex = state.selectedTabIndex
        val modifier3 = Modifier.padding(horizontal = 16f.dp)
        // Reuse the remembered handler while the callback stays the same.
        val onTabSelected2 = remember(onTabSelected) { TabIndexChangeHandler(onTabSelected) }
        player.ScrollableTabRow(
            modifier3,
            tabTitles,
            selectedTabIndex,
            onTabSelected2,
        )
        Spacer(Modifier.height(32f.dp))
    }
