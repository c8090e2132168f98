/*
 * Renders the subscription reviews as a horizontal pager inside a lazy list item, with one page
 * per review. Each page is drawn by PagerPageContent, using accent and text span styles derived
 * from the theme. The pager state is also handed to SubscribeStateObserver inside a coroutine on
 * the given scope.
 */
package app.onboarding2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscribeListItem(
    private val items: AbstractBase,
    private val scope: CoroutineScope,
    private val viewModel: SubscribeViewModel
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val accentStyle = MaterialTheme.typography.bodyMedium.toSpanStyle().copy(color = AppColors.accent)
        val textStyle = MaterialTheme.typography.titleSmall.toSpanStyle().copy(color = AppColors.text)
        // The cast requires items to be a SelectorReadyState; any other AbstractBase throws
        // ClassCastException here. For example, three reviews give three pages.
        val itemCount = (items as SelectorReadyState).reviews.size
        val listState = rememberPagerState()
        scope.launch {
            SubscribeStateObserver(listState, viewModel)
        }
        // Pages are 16 dp apart, with 20 dp horizontal and 16 dp vertical content padding around
        // the pager.
        HorizontalPager(
            count = itemCount,
            state = listState,
            itemSpacing = 16.dp,
            contentPadding = PaddingValues(20.dp, 16.dp)
        ) { page ->
            PagerPageContent(items, accentStyle, textStyle).Content(page)
        }
    }
}
