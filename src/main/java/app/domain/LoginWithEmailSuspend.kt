package app.domain

import com.melmevio.shared.data.user.UserNetworkRequestResponse

class LoginWithEmailSuspend(private val useStoredCredentials: Boolean,
                            private val interactor: UserInteractor,
                            private val email: String,
                            private val password: String) {
    /**
     * With stored credentials, the changePassword response is returned untouched; otherwise
     * updateEmail gets the trimmed email.
     */
    suspend operator fun invoke(): UserNetworkRequestResponse {
        if (useStoredCredentials) {
            return interactor.userDataSource.changePassword(email,
                password)

        } else {
            val requestResponse =
                interactor.userDataSource.updateEmail(email.trim(),
                    password)

            when (requestResponse) {
                is UserNetworkRequestResponse.Result -> {
                    // Only a successful Result clears the session and logs out of challenges;
                    // anything else is returned unchanged.
                    if (requestResponse.success) {
                        interactor.analyticsManager.trackDownloadStart()

                        interactor.userDataSource.clearSession()
                        interactor.challengeDataSource.logOut()
                    }
                }

                else -> {}
            }

            return requestResponse
        }
    }
}
