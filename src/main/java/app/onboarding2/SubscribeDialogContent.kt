/*
 * Renders a confirm text button that shows the shared confirm content. Clicking it runs
 * SubscribeThenContinueAction with both view models, the email and the dismiss callback.
 */
package app.onboarding2

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

class SubscribeDialogContent(
    private val subscribeViewModel: SubscribeViewModel,
    private val onboardingViewModel: OnboardingViewModel,
    private val email: String,
    private val onDismiss: () -> Unit
) {
  @Composable
  operator fun invoke() {
    TextButton(
        onClick = SubscribeThenContinueAction(subscribeViewModel, onboardingViewModel, email, onDismiss),
        content = SubscriptionComposables.inviteConfirmButtonContent)
  }
}
