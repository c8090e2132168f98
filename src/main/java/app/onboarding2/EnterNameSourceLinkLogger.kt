package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Reports only trackForegrounded through the view model's analytics manager.
 */
internal suspend fun logOnboardingEnterYourNameSourceLink(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackForegrounded()
}

/** The log as a block for the view model's launch. */
internal fun EnterNameSourceLinkLogger(viewModel: OnboardingViewModel): suspend CoroutineScope.() -> Unit = { logOnboardingEnterYourNameSourceLink(viewModel) }
