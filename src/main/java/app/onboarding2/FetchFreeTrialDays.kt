/*
 * Reads the trial length from Remote Config into the view model's selectedIndex state.
 */
package app.onboarding2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Reads how many days the free trial lasts, which the sign-up screen's headline shows.
 */
suspend fun FetchFreeTrialDays(viewModel: OnboardingViewModel) {
    // An unset key reads as 0, so the stored value is then 0.
    viewModel.selectedIndex.value =
        FirebaseRemoteConfig.getInstance().getValue("subsciption_freeTrial_numberOfDays").asLong().toInt()
}
