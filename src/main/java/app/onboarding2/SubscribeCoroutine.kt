package app.onboarding2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

@OptIn(ExperimentalMaterialApi::class)
suspend fun OnboardingViewModel.SubscribeCoroutine(
    scaffoldState: ModalBottomSheetState,
) {
    // The subscribe coroutine is handed to launchCoroutine before scaffoldState is hidden.
    launch { subscribeStateCoroutine() }
    scaffoldState.hide()
}
