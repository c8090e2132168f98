package app.domain

import com.melmevio.shared.analytics.ShareScreen
import connect.LastMealItem

class LikeLatestMealSuspend(
    private val likedItem: LastMealItem,
    private val friends: FriendsInteractor,
) {

    suspend operator fun invoke() {
        // Already reacted to this meal, nothing to do.
        if (likedItem.userReaction != null) return
        // Liked is always true here, so this path never removes a reaction.
        friends.friendsDataSource.likeMeal(
            entryId = likedItem.lastMeal.entryId,
            posterId = likedItem.lastMeal.userId,
            relatedFriendItem = likedItem.friendListItem,
            liked = true
        )

        // Tracked only after likeMeal returns, so a thrown failure skips the share event.
        friends.analyticsTracker.trackShare(ShareScreen.FEED,
            likedItem.friendListItem.friendUserType,
            true)
    }
}
