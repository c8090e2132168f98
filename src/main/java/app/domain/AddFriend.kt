/*
 * Adds a friend through the friends data source and returns the `first` component of its result,
 * or Empty if anything throws.
 */
package app.domain

import com.melmevio.shared.data.user.UserNetworkRequestResponse

suspend fun addFriend(
    friendsInteractor: FriendsInteractor,
    userId: String,
    friendId: String
): UserNetworkRequestResponse {
    return try {
        friendsInteractor.friendsDataSource.addFriend(userId, friendId).first
    } catch (e: Throwable) {
        UserNetworkRequestResponse.Empty
    }
}
