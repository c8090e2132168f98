package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Reports only trackOnboardingSkip through the view model's analytics manager.
 */
internal suspend fun logOnboardingEnterYourNameSourceStart(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackOnboardingSkip()
}

/** The log as a block for the view model's launch. */
internal fun EnterNameSourceStartLogger(viewModel: OnboardingViewModel): suspend CoroutineScope.() -> Unit = { logOnboardingEnterYourNameSourceStart(viewModel) }
