package app.domain

class SignUpResultHandler(
    private val interactor: UserInteractor
) {
    /**
     * Runs tracking, then clears the session, then the push check.
     */
    suspend fun handleSignUpResult() {
        interactor.sendAnalyticsTracker.trackDownloadStart()
        interactor.userDataSource.clearSession()
        interactor.userDataSource.isPushRegistered()
    }
}
