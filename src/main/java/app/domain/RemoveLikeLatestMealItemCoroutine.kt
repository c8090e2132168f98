/*
 * Removes the attached reaction from a friend's latest meal and logs a feed analytics event, and
 * does nothing otherwise.
 */
package app.domain

import com.melmevio.shared.analytics.ShareScreen
import com.melmevio.shared.firebase.data.Reaction
import connect.LastMealItem

internal class RemoveLikeLatestMealItemCoroutine(
    private val likeEvent: LastMealItem,
    private val interactor: FriendsInteractor
) {
    suspend operator fun invoke() {
        val reaction: Reaction? = likeEvent.userReaction
        // Acts only when a reaction exists and its assignedId equals the meal's entryId, so a
        // reaction tied to a different entry is left alone.
        if (reaction != null && reaction.assignedId == likeEvent.lastMeal.entryId) {
            interactor.friendsDataSource.removeLike(
                likeEvent.lastMeal.userId,
                likeEvent.friendListItem,
                reaction,
                true
            )
            // Tracking runs only after removeLike returns, so if removal throws, no event is
            // recorded.
            interactor.analyticsManager.trackShare(
                ShareScreen.FEED,
                likeEvent.friendListItem.friendUserType,
                false
            )
        }

    }
}
