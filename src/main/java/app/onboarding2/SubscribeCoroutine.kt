package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

suspend fun OnboardingViewModel.SubscribeCoroutine(
    scaffoldState: a1.g3_2,
) {
    // The subscribe coroutine is handed to launchCoroutine before scaffoldState.m() is called.
    launchCoroutine(subscribeStateCoroutine())
    scaffoldState.m()
}
