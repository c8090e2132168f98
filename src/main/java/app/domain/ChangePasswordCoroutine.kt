/*
 * Sends a password change to the interactor's data source only when the new and confirmation
 * passwords match; otherwise returns an unsuccessful result.
 */
package app.domain

import com.melmevio.shared.data.user.UserNetworkRequestResponse

suspend fun changePasswordCoroutine(
    newPassword: String,
    confirmPassword: String,
    interactor: UserInteractor,
    currentPassword: String,
): UserNetworkRequestResponse {
    if (newPassword == confirmPassword) {
        return interactor.userDataSource.updateUserPassword(currentPassword, newPassword)
    }
    return UserNetworkRequestResponse.Result(success = false)
}
