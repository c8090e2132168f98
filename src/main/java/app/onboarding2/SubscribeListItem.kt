package app.onboarding2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp
import app.layout.paddingValues
import app.ui.theme.AppColors
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscribeListItem(
    private val items: ScreenState,
    private val scope: CoroutineScope,
    private val viewModel: SubscribeViewModel
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // These two span styles are shared by every review page.
        val accentStyle = MaterialTheme.typography.k.toSpanStyle().copy(color = AppColors.accent)
        val textStyle = MaterialTheme.typography.i.toSpanStyle().copy(color = AppColors.text)
        // Assumes this item is used only while the state is SelectorReadyState; any other state
        // throws a ClassCastException here. The page count equals the number of reviews, and zero
        // reviews gives an empty pager.
        val itemCount = (items as SelectorReadyState).reviews.size
        val listState = rememberPagerState()
        scope.launch {
            viewModel.connectList(listState)
        }
        HorizontalPager(
            count = itemCount,
            state = listState,
            itemSpacing = 16.dp,
            contentPadding = paddingValues(20.dp, 16.dp)
        ) { page ->
            ReviewItem(items, page, accentStyle, textStyle)
        }
    }
}
