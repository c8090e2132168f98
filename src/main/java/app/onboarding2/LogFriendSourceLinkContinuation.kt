/*
 * A coroutine body whose only step is one trackReminderSet call on the view model's
 * analyticsManager, made each time it is launched.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by OnboardingViewModel.logShowFriendSourceLink.
internal class LogFriendSourceLinkContinuation(private val model: OnboardingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.analyticsManager.trackReminderSet()
    }
}
