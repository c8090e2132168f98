/*
 * Signs up a new user by email during onboarding, in the same order as the credential finalizer:
 * fetch the experiment under a timeout, sign up, track analytics on success, then hand the
 * response to the interactor.
 */
package app.domain

import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class CreateNewUserOnboardingStep(
    private val interactor: UserInteractor,
    private val email: String,
    private val firstName: String,
    private val lastName: String,
    private val referralCode: String,
) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): UserNetworkRequestResponse {
        val journalingExperiment = withTimeout(10_000) {
            interactor.challengeDataSource.getJournalingExperiment().first()
        }

        // The email is trimmed first, and the start day offset is always 0.
        val userResponse = interactor.userDataSource.signUpNewUser(
            email = email.trim(),
            password = firstName,
            firstName = lastName,
            lastName = referralCode,
            challenge = journalingExperiment,
            startDayOffset = 0,
        )
        // Only a Result whose success flag is true counts as success; any other response type
        // skips tracking.
        if (userResponse is UserNetworkRequestResponse.Result && userResponse.success) {
            interactor.analyticsManager.trackMapOpen()
        }
        interactor.handleUserResponse(scope, userResponse, false)
        return userResponse
    }
}
