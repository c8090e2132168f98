package app.domain

class RemoveFriendTask(
    private val interactor: FriendsInteractor,
    private val friendId: String
) {
    /**
     * Returns the result of removeFriend; tracking runs before it.
     */
    suspend fun removeFriend() = run {
        interactor.analyticsManager.trackSyncStart()
        interactor.friendsDataSource.removeFriend(friendId)
    }
}
