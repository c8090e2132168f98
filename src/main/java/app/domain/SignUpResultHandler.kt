package app.domain

class SignUpResultHandler(
    private val interactor: UserInteractor
) {
    /**
     * Runs tracking, then records the app version, then registers the device with the backend.
     */
    suspend fun handleSignUpResult() {
        interactor.analyticsManager.trackDownloadStart()
        interactor.userDataSource.updateLastUsedVersion()
        interactor.userDataSource.callApiAfterSuccessfulAuth()
    }
}
