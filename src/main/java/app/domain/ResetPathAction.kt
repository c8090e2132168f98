/*
 * Logs in again with the given credential and, only if that succeeds, resets the user's path; a
 * failed or non-result login response is returned as it is.
 */
package app.domain

import com.google.firebase.auth.AuthCredential
import com.melmevio.shared.data.user.UserNetworkRequestResponse

class ResetPathAction(private val interactor: UserInteractor, private val token: AuthCredential) {

    suspend operator fun invoke (): UserNetworkRequestResponse {
        val response = interactor.loginWithAuthCredential(token, "", true)
        if(response is UserNetworkRequestResponse.Result && response.success) {
            return interactor.userDataSource.resetPath()
        } else return response
    }
}
