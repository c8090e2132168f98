/*
 * Signs a user in by email and password through the user data source, choosing between
 * re-authentication and a fresh login by the stored-credentials flag. Follow-up work runs only
 * when a fresh login yields a successful Result. Other response kinds, failures and
 * re-authentication responses go straight back to the caller.
 */
package app.domain

import com.melmevio.shared.data.user.UserNetworkRequestResponse

class LoginWithEmailSuspend(private val useStoredCredentials: Boolean,
                            private val interactor: UserInteractor,
                            private val email: String,
                            private val password: String) {
    /**
     * With stored credentials, the re-authentication response is returned untouched; otherwise
     * the login gets the trimmed email.
     */
    suspend operator fun invoke(): UserNetworkRequestResponse {
        if (useStoredCredentials) {
            return interactor.userDataSource.reAuthenticateWithPassword(email,
                password)

        } else {
            val requestResponse =
                interactor.userDataSource.loginWithPassword(email.trim(),
                    password)

            when (requestResponse) {
                is UserNetworkRequestResponse.Result -> {
                    // The post-login steps run in sequence and finish before the response is
                    // returned.
                    if (requestResponse.success) {
                        interactor.analyticsManager.trackDownloadStart()

                        interactor.userDataSource.updateLastUsedVersion()
                        interactor.challengeDataSource.selectDefaultChallengeIfNecessary()
                    }
                }

                else -> {}
            }

            return requestResponse
        }
    }
}
