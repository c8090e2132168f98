/*
 * Two start paths that the simple details view model takes. The onboarding path only sends a
 * sign-up navigation event. The switch path asks the repository to switch and reports the result
 * as an event.
 */
package challengedetails

import app.ui.CloseAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleViewModel
import com.melmevio.android.ui.settings.SettingsViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import logging.AppLogger

/**
 * Start for an onboarding user: the chosen challenge goes on to sign-up.
 */
suspend fun startOnboardingChallenge(model: ChallengeDetailsSimpleViewModel, onboardingUser: OnboardingUser) {
    model.sendEvent(ChallengeDetailsSimpleViewModel.NavigateToSignUp(onboardingUser))
}

/**
 * Start while another experiment runs: its final thoughts come first, then the switch.
 */
suspend fun startSwitchExperiment(switchExperiment: SwitchExperiment, model: ChallengeDetailsSimpleViewModel) {
    // When the final thoughts are not filled, the finish-current-experiment event is sent and the
    // function stops, with no state change and no switch.
    if (!switchExperiment.isFinalThoughtsFilled) {
        model.sendEvent(SettingsViewModel.ShowFinishCurrentExperiment(switchExperiment))
        return
    }
    // Saved before Loading so that it comes back once the call returns or throws.
    val viewState = model.currentState()
    model.setState(ViewStateLoading)
    try {
        when (val response = model.userRepository.switchExperiment(switchExperiment)) {
            // Empty sends CloseAction; a Result sends StatelessEventF on success, and otherwise an
            // OptionalTextEvent carrying its error code.
            UserNetworkRequestResponse.Empty -> model.sendEvent(CloseAction)
            is UserNetworkRequestResponse.Result ->
                model.sendEvent(if (response.success) StatelessEventF else OptionalTextEvent(response.errorCode))
        }
    } catch (e: Exception) {
        AppLogger.d(e)
    }
    model.setState(viewState)
}
