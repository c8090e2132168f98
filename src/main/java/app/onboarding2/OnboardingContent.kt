package app.onboarding2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.TopAppBar
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Flat, transparent top bar with no title. Its only content is the actions slot built by
 * OnboardingTopAppBarContent from the scope, view model and state.
 */
@OptIn(ExperimentalMaterialApi::class)
class OnboardingContent(
    private val scope: CoroutineScope,
    private val viewModel: OnboardingViewModel,
    private val state: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = {},
            actions = { OnboardingTopAppBarContent(scope, viewModel, state)(this) },
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        )
    }
}
