/*
 * Flags the friend-code path on the view model, then navigates to that screen.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

suspend fun enterFriendCodePathJob(viewModel: OnboardingViewModel) {
    viewModel.isFriendCodePath = true
    viewModel.navigator.navigateToFriendCode()
}
