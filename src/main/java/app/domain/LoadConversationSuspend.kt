/*
 * Loads one conversation by its id through the friends data source.
 */
package app.domain

class LoadConversationSuspend(
    private val interactor: FriendsInteractor,
    private val conversationId: String
) {
    suspend operator fun invoke() = interactor.friendsDataSource.loadConversation(conversationId)
}
