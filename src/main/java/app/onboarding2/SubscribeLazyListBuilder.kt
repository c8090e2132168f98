/*
 * Builds the lazy list for the subscribe screen from a subscription state. SubscribeContentLambda
 * takes the padding it is given, applies it to a full-size LazyColumn and hands list building to
 * SubscribeLazyListBuilder. The builder always adds a fixed first item, and adds the subscribe
 * item only for a ready selector state.
 */
package app.onboarding2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
        // state is a private val, so the is-check smart-casts it for the call below.
        if (state is SelectorReadyState) {
            lazyListScope.item {
                // SubscribeListItem returns something callable, and it is invoked with the item
                // scope as its receiver.
                SubscribeListItem(state, scope, viewModel)(this)
            }
        }
    }
}

internal class SubscribeContentLambda(
    private val state: AbstractBase,
    private val scope: CoroutineScope,
    private val subscribeViewModel: SubscribeViewModel,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            content = SubscribeLazyListBuilder(state, scope, subscribeViewModel),
        )
    }
}
