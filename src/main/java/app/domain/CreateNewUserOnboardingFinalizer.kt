/*
 * Signs up a new user from an auth credential during onboarding. It first fetches the journaling
 * experiment, then sends it with the credential and names to the user data source. On success it
 * tracks an analytics event, then passes the response to the interactor and returns it.
 */
package app.domain

import com.google.firebase.auth.AuthCredential
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class CreateNewUserOnboardingFinalizer(
    private val interactor: UserInteractor,
    private val request: AuthCredential,
    private val firstName: String,
    private val lastName: String,
    private val referralCode: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): UserNetworkRequestResponse {
        // Waits at most 10 seconds for the first emitted experiment; otherwise withTimeout throws
        // and sign-up is never attempted.
        val journalingExperiment = withTimeout(10_000) {
            interactor.challengeDataSource.getJournalingExperiment().first()
        }

        val userResponse = interactor.userDataSource.signUpNewUser(
            credential = request,
            socialId = firstName,
            firstName = lastName,
            lastName = referralCode,
            challenge = journalingExperiment,
            startDayOffset = 0,
        )
        if (userResponse.isSuccessful()) {
            interactor.analyticsManager.trackShareCancelled()
        }
        // This runs for failed responses too, with the caller's scope, and the same response is
        // then returned unchanged.
        interactor.handleUserResponse(scope, userResponse, false)
        return userResponse
    }
}
