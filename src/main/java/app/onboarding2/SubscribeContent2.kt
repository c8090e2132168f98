/*
 * Renders a text button that shows the support content, and clicking it clears the invite code
 * held by the subscribe view model.
 */
package app.onboarding2

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

class SubscribeContent2(
    private val subscribeViewModel: SubscribeViewModel
) {
  @Composable
  operator fun invoke() {
    TextButton(
        onClick = SubscribeDismissAction2(subscribeViewModel),
        content = { SubscriptionComposables.supportContent() })
  }
}
