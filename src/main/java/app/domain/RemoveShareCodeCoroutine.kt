/*
 * Removes the user's share code through the friends data source and turns any thrown failure into
 * an Empty response.
 */
package app.domain

import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.CoroutineScope

class RemoveShareCodeCoroutine(
    private val interactor: FriendsInteractor,
) {
    suspend operator fun invoke(scope: CoroutineScope): UserNetworkRequestResponse =
        runCatching {
            // runCatching catches every Throwable, so callers cannot tell a failure from a genuine
            // Empty reply.
            interactor.friendsDataSource.removeShareCode()
        }.getOrElse { UserNetworkRequestResponse.Empty }

}
