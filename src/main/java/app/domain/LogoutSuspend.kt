package app.domain

class LogoutSuspend(private val interactor: UserInteractor) {

    /**
     * @return true if it was logged in when this method was called.
     */
    suspend operator fun invoke(): Boolean {
        val isSignedIn = interactor.userDataSource.logout()

        // Pending analytics events are cleared only while a user is signed in.
        if (isSignedIn) {
            interactor.analyticsManager.clearPendingEvents()
        }

        return isSignedIn
    }
}
