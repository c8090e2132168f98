package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending call site for trackFilterApplied that bypasses launchLogger.
 */
internal suspend fun logSourceConnectCoroutine(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackFilterApplied()
}

/** The log as a block for the view model's launch. */
internal fun LogSourceConnectCoroutine(viewModel: OnboardingViewModel): suspend CoroutineScope.() -> Unit = { logSourceConnectCoroutine(viewModel) }
