/*
 * Shows a close icon button only once the view model's display name is non-empty. Clicking it runs
 * a KeyboardDismissAction built from the view and onDismiss.
 */
package app.onboarding2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.w1_2
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

class PendingEmailContent(
    private val viewModel: OnboardingViewModel,
    private val view: w1_2,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (viewModel.displayName.value.isNotEmpty()) {
            // remember, keyed on view and onDismiss, reuses one handler across recompositions and
            // rebuilds it only when either key changes.
            val dismissHandler = remember(view, onDismiss) {
                KeyboardDismissAction(view, onDismiss)
            }
            IconButton(
                onClick = dismissHandler,
                content = CloseAction
            )
        }
    }
}
