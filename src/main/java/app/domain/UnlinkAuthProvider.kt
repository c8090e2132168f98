/*
 * Unlinks a login provider only when more than one provider other than UNKNOWN is linked, and
 * otherwise returns a failed result carrying a localized error message.
 */
package app.domain

import com.melmevio.android.R
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.LoginProvider

suspend fun unlinkAuthProvider(
    userInteractor: UserInteractor,
    provider: LoginProvider
): UserNetworkRequestResponse {
    val linkedProviders = userInteractor.userDataSource.getLoginProviders()
    // UNKNOWN entries are ignored, so a list of UNKNOWN plus one real provider counts as 1 and is
    // refused.
    val linkedProviderCount =
        linkedProviders.count { loginProvider -> loginProvider != LoginProvider.UNKNOWN }
    // The last remaining provider cannot be unlinked
    if (linkedProviderCount <= 1) {
        return UserNetworkRequestResponse.Result(
            success = false,
            errorCode = userInteractor.context.getString(R.string.error_cannot_unlink_provider)
        )
    }

    // Errors from the data source are not caught here.
    return userInteractor.userDataSource.unlinkAuthProvider(provider)
}
