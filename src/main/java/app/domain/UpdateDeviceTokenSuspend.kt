/*
 * Sends the device token to the user data source only when the cached premium check returns true;
 * otherwise invoking does nothing.
 */
package app.domain

class UpdateDeviceTokenSuspend(
    private val interactor: UserInteractor,
    private val token: String,
) {
    suspend operator fun invoke() {
        if (interactor.isPremiumCached()) {
            interactor.userDataSource.updateUserToken(token)
        }
    }
}
