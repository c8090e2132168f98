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
        // Same 10-second limit; a timeout here skips the photo profile update entirely.
        val journalingExperiment = withTimeout(10_000) {
            interactor.challengeDataSource.getCurrentUser().first()
        }

        val userResponse = interactor.userDataSource.updateUserProfileWithPhoto(
            request = request,
            firstName = firstName,
            lastName = lastName,
            referralCode = referralCode,
            challenge = journalingExperiment,
            isNewUser = true,
        )
        // The analytics event fires only when the response reports success.
        if (userResponse.isSuccessful) {
            interactor.analyticsManager.trackShareCancelled()
        }
        // Every response is handled here, failed or not, before it is returned.
        interactor.handleUserResponse(scope, userResponse, false)
        return userResponse
    }
}
