package app.domain

import kotlinx.coroutines.flow.map

class UnreadMessagesCheck(
    private val interactor: UserInteractor
) {
    /**
     * Any non-zero streak value, negatives included, counts as unread.
     */
    fun hasUnreadMessages() = interactor.userDataSource.loadUserUnReadMessages().map { it != 0 }
}
