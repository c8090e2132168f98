package app.onboarding2

import androidx.compose.foundation.lazy.LazyListScope
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The first item is always there. The subscribe item is added only when state is
 * SelectorReadyState, so the list has one or two items.
 */
class SubscribeLazyListBuilder(
    private val state: SubscriptionState,
    private val scope: CoroutineScope,
    private val viewModel: SubscribeViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = SubscriptionComposables.thousandsItemContent)
        if (state is SelectorReadyState) {
            lazyListScope.item {
                SubscribeListItem(state, scope, viewModel)(this)
            }
        }
    }
}
