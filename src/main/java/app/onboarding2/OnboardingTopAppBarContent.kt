/*
 * Fills the top app bar's action slot with one icon button. Its click runs LaunchMoreAction, which
 * logs the press and starts a new coroutine in scope to show the bottom sheet.
 */
package app.onboarding2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer

@OptIn(ExperimentalMaterialApi::class)
internal class OnboardingTopAppBarContent(
    private val scope: CoroutineScope,
    private val model: OnboardingViewModel,
    private val navigation: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(topAppBar: RowScope) {
        // A new LaunchMoreAction is built on each recomposition, because it is not remembered.
        val action = LaunchMoreAction(scope, model, navigation)
        IconButton(action, content = SubscriptionComposables.moreIconContent)
    }
}
