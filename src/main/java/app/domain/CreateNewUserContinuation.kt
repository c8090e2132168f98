/*
 * Signs a new user up with the stored name, email and onboarding data, then hands the response to
 * the interactor, tracking an analytics event first on success.
 */
package app.domain

import app.batch.ExperimentMapper
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.CoroutineScope

class CreateNewUserContinuation(
    private val interactor: UserInteractor,
    private val userName: String,
    private val email: String,
    private val user: OnboardingUser
) {
    /**
     * Only the user name is trimmed; a null goal or challenge item throws before any request.
     */
    suspend operator fun invoke(watchScope: CoroutineScope) = interactor.userDataSource.signUpNewUser(
        userName.trim(),
        email,
        user.name,
        user.goal!!,
        ExperimentMapper.toExperimentItem(user.challengeItem!!),
        0
    ).also { networkRequestResponse ->
        if (networkRequestResponse is UserNetworkRequestResponse.Result && networkRequestResponse.success) {
            interactor.analyticsManager.trackMapOpen()
        }

        // Runs for every response; the flag is true only for a non-null image URL not starting
        // with "https:".
        interactor.handleUserResponse(
            watchScope,
            networkRequestResponse,
            user.challengeItem.imageURL != null && !user.challengeItem.imageURL.startsWith("https:")
        )
    }
}
