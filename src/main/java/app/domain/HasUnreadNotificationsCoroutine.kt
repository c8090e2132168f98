/*
 * Builds a flow that reports whether any loaded notification is dated after the last-seen date
 * stored in the user meta.
 */
package app.domain

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class HasUnreadNotificationsCoroutine(private val userInteractor: UserInteractor) {
    /**
     * distinctUntilChanged means a meta update only triggers recomputation when the last-seen date
     * itself changes.
     */
    suspend operator fun invoke() =
        userInteractor.userDataSource.getUserMeta(null).map { it.notificationsListLastSeenDate }
            .distinctUntilChanged().combine(
                userInteractor.userDataSource.loadNotifications(limit = 1)
            ) { lastSeenItem, notifications ->
                notifications.any {
                    // An empty notification list yields false, and a date equal to the last-seen
                    // date does not count.
                    it.date.isAfter(lastSeenItem)
                }
            }
}
