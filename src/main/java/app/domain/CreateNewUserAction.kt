/*
 * Registers a new user with the interactor's data source, hands the response and an image flag to
 * the interactor, then returns the response unchanged.
 */
package app.domain

import app.batch.ExperimentMapper
import com.google.firebase.auth.AuthCredential
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.CoroutineScope

class CreateNewUserAction (
    private val interactor: UserInteractor,
    private val token: AuthCredential,
    private val userId: String,
    private val user: OnboardingUser){

    suspend operator fun invoke(scope: CoroutineScope): UserNetworkRequestResponse {
        // Throws if the goal or challenge item is null.
        val response = interactor.userDataSource.signUpNewUser(token, userId, user.name, user.goal!!, ExperimentMapper.toExperimentItem(user.challengeItem!!), 0)
        if(response is UserNetworkRequestResponse.Result && response.success) {
            interactor.analyticsManager.trackShareCancelled()
        }
        interactor.handleUserResponse(scope, response, user.challengeItem.imageURL != null && !(user.challengeItem.imageURL?.startsWith("https:") ?: false))
        return response
    }
}
